package CCMM.Core;

/** Defines the enumeration ParameterSort with its appropriate enumeration literals.*/
public class ParameterSort {
  /** This private constructor makes the class unable to be instantiated.*/
  private ParameterSort() {
  }

  /** 
   * This enumeration literal represents an unspecified sort of a parameter.
   */
  public static final ParameterSort unknown = new ParameterSort();
  /** This enumeration literal represents an input parameter.*/
  public static final ParameterSort in = new ParameterSort();
  /** This enumeration literal represents an output parameter.*/
  public static final ParameterSort out = new ParameterSort();
  /** This enumeration literal represents a parameter that is both an input and an output.*/
  public static final ParameterSort inout = new ParameterSort();
}
