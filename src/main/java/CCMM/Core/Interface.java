package CCMM.Core;

import CCMM.Basic.NamedElement;
import CCMM.InterfaceSpecification.InformationModel;
import CCMM.InterfaceSpecification.Invariant;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.BasicConstraintChecker;
import ro.ubbcluj.lci.codegen.framework.ocl.Ocl;

/**
 * Represents the concept of an interface of a component type in a specific architecture.
 */
public class Interface extends NamedElement {
  /** The interface type of this specific interface.*/
  public InterfaceType interfaceType;

  /** The component type providing this interface in an architecture. */
  public ComponentType pComponentType;

  /** The component type requiring this interface in an architecture. */
  public ComponentType rComponentType;

  /**
   * The information model of the interface.
   */
  public InformationModel informationModel;

  /** Extra invariants for this specific interface. */
  public Set invariant;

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
    // This is a plain assignment. Unlike the other references, no opposite side is updated.
    interfaceType = newInterfaceType;
  }

  /**
   * Provides getter functionality for the attribute 'PComponentType'.
   */
  public final ComponentType getPComponentType() {
    return pComponentType;
  }

  /**
   * Provides setter functionality for the attribute 'PComponentType'.
   * 
   * @param newComponentType
   *              The value of this gives the value of the attribute.
   */
  public final void setPComponentType(ComponentType newComponentType) {
    if (pComponentType != newComponentType) {
      ComponentType oldComponentType = pComponentType;
      // The field is cleared before the old owner removes this interface. Its callback
      // setPComponentType(null) then sees no change and ends.
      pComponentType = null;
      if (oldComponentType != null) {
        oldComponentType.removeProvidedInterfaces(this);
      } // endif
      if (newComponentType != null) {
        // The field is assigned before the owner adds this interface, so the owner's callback with
        // the same value is a no-op.
        pComponentType = newComponentType;
        newComponentType.addProvidedInterfaces(this);
      } // endif
    } // endif 
  }

  /**
   * Provides getter functionality for the attribute 'RComponentType'.
   */
  public final ComponentType getRComponentType() {
    return rComponentType;
  }

  /**
   * Provides setter functionality for the attribute 'RComponentType'.
   * 
   * @param newComponentType
   *              The value of this gives the value of the attribute.
   */
  public final void setRComponentType(ComponentType newComponentType) {
    if (rComponentType != newComponentType) {
      ComponentType oldComponentType = rComponentType;
      // The required side uses the same ordering as the provided side. The provided and required
      // owners are independent fields, and setting one never clears the other.
      rComponentType = null;
      if (oldComponentType != null) {
        oldComponentType.removeRequiredInterfaces(this);
      } // endif
      if (newComponentType != null) {
        rComponentType = newComponentType;
        newComponentType.addRequiredInterfaces(this);
      } // endif
    } // endif 
  }

  /**
   * Provides getter functionality for the attribute 'InformationModel'.
   */
  public final InformationModel getInformationModel() {
    return informationModel;
  }

  /**
   * Provides setter functionality for the attribute 'InformationModel'.
   * 
   * @param newInformationModel
   *              The value of this gives the value of the attribute.
   */
  public final void setInformationModel(InformationModel newInformationModel) {
    if (informationModel != newInformationModel) {
      InformationModel oldInformationModel = informationModel;
      // The field is cleared first so the old model's callback through set_interface cannot
      // re-enter and undo the change.
      informationModel = null;
      if (oldInformationModel != null) {
        oldInformationModel.set_interface(null);
      } // endif
      if (newInformationModel != null) {
        informationModel = newInformationModel;
        informationModel.set_interface(this);
      } // endif
    } // endif 
  }

  /**
   * Provides getter functionality for the collection attribute 'invariant'. 
   */
  public final Set getInvariant() {
    // Returns a read-only view. Invariants must be added or removed through the methods below so
    // their interface reference is kept.
    if (invariant == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(invariant);
    }
  }

  /**
   * Adds one element to the collection 'invariant'.
   * 
   * @param newInvariant 
   *              The element which has to be added.
   *              Nothing happens if this is equal null.
   */
  public final void addInvariant(Invariant newInvariant) {
    if (newInvariant != null) {
      if (invariant == null) {
        invariant = new LinkedHashSet();
      } // endif
      // set_interface is called only on a real insertion, so a repeat add does nothing.
      if (invariant.add(newInvariant)) {
        newInvariant.set_interface(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'invariant',
   * if the object is an instance of Invariant.
   * @param oldInvariant 
   *              The element which has to be removed.
   *              Nothing happens if this is equal null. 
   */
  public final void removeInvariant(Invariant oldInvariant) {
    if (invariant != null
        && oldInvariant != null) {
      if (invariant.remove(oldInvariant)) {
        oldInvariant.set_interface(null);
      } // endif
    } // endif
  }

  /**
   * This class provides functionality for checking the invariants
   * defined for this class.
   */
  public class ConstraintChecker extends BasicConstraintChecker {
    /** This method checks all of the constraints. */
    public void checkConstraints() {
      super.checkConstraints();
      check_CCMM_Core_Interface_invProvidedXorRequired();
    }

    /** 
     * This method checks the constraint invProvidedXorRequired
     * and displays the result on the standard error output.
     */
    public void check_CCMM_Core_Interface_invProvidedXorRequired() {
      // def: c2 : Boolean = pComponentType.oclIsUndefined().exclusiveOr(rComponentType.oclIsUndefined())
      ComponentType pType = getPComponentType();
      boolean pUndefined = Ocl.isUndefined(pType);

      ComponentType rType = getRComponentType();
      boolean rUndefined = Ocl.isUndefined(rType);

      // This holds only when exactly one owner is set. It fails both for an orphan interface and
      // for one that is provided by A and required by B at once. The setters do not prevent the
      // second case; only this check reports it.
      boolean c2 = pUndefined ^ rUndefined;

      // inv: c2  
      if (!c2) {
        System.err.println(new StringBuilder()
                .append("invariant 'invProvidedXorRequired' failed for object ")
                .append(Interface.this)
                .toString());
      }
    }

  }

}
