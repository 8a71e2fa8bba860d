package CCMM.Core;

import CCMM.Basic.TypedElement;

/**
 * Represents the concept of a parameter of an operation. 
 */
public class Parameter extends TypedElement {
  /** Specifies whether a parameter is an input or an output or both. */
  public ParameterSort sort;

  /** The operation with which this parameter is associated. */
  public Operation operation;

  /**
   * Provides getter functionality for the attribute 'operation'.
   */
  public final Operation getOperation() {
    return operation;
  }

  /**
   * Provides setter functionality for the attribute 'Operation'.
   * 
   * @param newOperation
   *            The value of this gives the value of the attribute.
   */
  public final void setOperation(Operation newOperation) {
    if (this.operation != newOperation) {
      Operation oldOperation = operation;
      // The field is cleared first so the old operation's callback with null is a no-op.
      operation = null;
      if (oldOperation != null) {
        oldOperation.removeParameters(this);
      } // endif
      if (newOperation != null) {
        // The field is assigned before adding, so the operation's callback with this same value
        // returns at once.
        operation = newOperation;
        operation.addParameters(this);
      } // endif
    } // endif
  }

}
