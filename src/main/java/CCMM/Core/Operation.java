package CCMM.Core;

import CCMM.Basic.NamedElement;
import CCMM.Basic.Type;
import CCMM.InterfaceSpecification.Postcondition;
import CCMM.InterfaceSpecification.Precondtion;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Represents the concept of an operation which is provided by an interface type.
 *
 */
public class Operation extends NamedElement {
  /** The parameters. */
  public Set parameters;

  /** The return type of the operation. */
  public Type returnType;

  /** The interface type offering this operation. */
  public InterfaceType interfaceType;

  /** The postconditions of this operation. */
  public Set postconditions;

  /** The preconditions of this operation. */
  public Set preconditions;

  /**
   * Provides getter functionality for the collection attribute 'parameters'. 
   */
  public final Set getParameters() {
    // Returns a read-only view or the shared empty set. Parameters must change through
    // addParameters and removeParameters so Parameter.operation stays in step.
    if (parameters == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(parameters);
    }
  }

  /**
   * Adds one element to the collection 'parameters'.
   * 
   * @param newParameter
   *              The element which has to be added.
   *              Nothing happens if this is equal null.
   */
  public final void addParameters(Parameter newParameter) {
    if (newParameter != null) {
      if (parameters == null) {
        parameters = new LinkedHashSet();
      } // endif
      // setOperation is called only when the set grew. Its callback into this method adds nothing
      // and ends the recursion. A parameter held by another operation is detached from it by
      // setOperation.
      if (parameters.add(newParameter)) {
        newParameter.setOperation(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'parameters',
   * if the object is an instance of Parameter.
   * @param oldParameter
   *              The element which has to be removed.
   *              Nothing happens if this is equal null. 
   */
  public final void removeParameters(Parameter oldParameter) {
    if (parameters != null
        && oldParameter != null) {
      if (parameters.remove(oldParameter)) {
        oldParameter.setOperation(null);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the attribute 'returnType'.
   */
  public final Type getReturnType() {
    return returnType;
  }

  /**
   * Provides setter functionality for the attribute 'ReturnType'.
   * 
   * @param newReturnType
   *            The value of this gives the value of the attribute.
   */
  public final void setReturnType(Type newReturnType) {
    // This is a plain assignment. The return type keeps no reference back to the operation.
    this.returnType = newReturnType;
  }

  /**
   * Provides getter functionality for the attribute 'interfaceType'.
   */
  public final InterfaceType getInterfaceType() {
    return interfaceType;
  }

  /**
   * Provides setter functionality for the attribute 'InterfaceType'.
   * 
   * @param newInterfaceType
   *            The value of this gives the value of the attribute.
   */
  public final void setInterfaceType(InterfaceType newInterfaceType) {
    if (this.interfaceType != newInterfaceType) {
      InterfaceType oldInterfaceType = interfaceType;
      // The field is cleared before removal from the old interface type, so its callback with null
      // finds no change.
      interfaceType = null;
      if (oldInterfaceType != null) {
        oldInterfaceType.removeOperations(this);
      } // endif
      if (newInterfaceType != null) {
        // The field is assigned before adding, so the interface type's callback with this same
        // value stops at the identity check.
        interfaceType = newInterfaceType;
        interfaceType.addOperations(this);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the collection attribute 'postconditions'. 
   */
  public final Set getPostconditions() {
    if (postconditions == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(postconditions);
    }
  }

  /**
   * Adds one element to the collection 'postconditions'.
   * 
   * @param newPostcondition
   *              The element which has to be added.
   *              Nothing happens if this is equal null.
   */
  public final void addPostconditions(Postcondition newPostcondition) {
    if (newPostcondition != null) {
      if (postconditions == null) {
        postconditions = new LinkedHashSet();
      } // endif
      // The postcondition is linked only on a real insertion, so a repeated add does not call
      // back.
      if (postconditions.add(newPostcondition)) {
        newPostcondition.setOperation(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'postconditions',
   * if the object is an instance of Postcondition.
   * @param oldPostcondition
   *              The element which has to be removed.
   *              Nothing happens if this is equal null. 
   */
  public final void removePostconditions(Postcondition oldPostcondition) {
    if (postconditions != null
        && oldPostcondition != null) {
      if (postconditions.remove(oldPostcondition)) {
        oldPostcondition.setOperation(null);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the collection attribute 'preconditions'. 
   */
  public final Set getPreconditions() {
    if (preconditions == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(preconditions);
    }
  }

  /**
   * Adds one element to the collection 'preconditions'.
   * 
   * @param newPrecondition
   *              The element which has to be added.
   *              Nothing happens if this is equal null.
   */
  public final void addPreconditions(Precondtion newPrecondition) {
    if (newPrecondition != null) {
      if (preconditions == null) {
        preconditions = new LinkedHashSet();
      } // endif
      // The precondition is linked only on a real insertion, so a repeated add does not call back.
      if (preconditions.add(newPrecondition)) {
        newPrecondition.setOperation(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'preconditions',
   * if the object is an instance of Precondition.
   * @param oldPrecondition
   *              The element which has to be removed.
   *              Nothing happens if this is equal null. 
   */
  public final void removePreconditions(Precondtion oldPrecondition) {
    if (preconditions != null
        && oldPrecondition != null) {
      if (preconditions.remove(oldPrecondition)) {
        oldPrecondition.setOperation(null);
      } // endif
    } // endif
  }

}
