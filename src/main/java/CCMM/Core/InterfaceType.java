package CCMM.Core;

import CCMM.Basic.NamedElement;
import CCMM.Basic.Type;
import CCMM.Repository.Repository;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.BasicConstraintChecker;
import ro.ubbcluj.lci.codegen.framework.ocl.CollectionUtilities;

/**
 * Represents the concept of an interface type which is needed by an interface.
 */
public class InterfaceType extends NamedElement {
  /** The operations offered by this interface type. */
  public Set operations;

  /** The repository where this interface type resides. */
  public Repository repository;

  /**
   * Provides getter functionality for the collection attribute 'operations'. 
   */
  public final Set getOperations() {
    // Returns a read-only view. Operations must be changed through addOperations and
    // removeOperations so each operation's interfaceType stays consistent.
    if (operations == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(operations);
    }
  }

  /**
   * Adds one element to the collection 'operations'.
   * 
   * @param newOperation
   *              The element which has to be added.
   *              Nothing happens if this is equal null.
   */
  public final void addOperations(Operation newOperation) {
    if (newOperation != null) {
      if (operations == null) {
        operations = new LinkedHashSet();
      } // endif
      // The back reference is set only on a real insertion. The nested callback from
      // Operation.setInterfaceType finds the element present and stops.
      if (operations.add(newOperation)) {
        newOperation.setInterfaceType(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'operations',
   * if the object is an instance of Operation.
   * @param oldOperation
   *              The element which has to be removed.
   *              Nothing happens if this is equal null. 
   */
  public final void removeOperations(Operation oldOperation) {
    if (operations != null
        && oldOperation != null) {
      if (operations.remove(oldOperation)) {
        oldOperation.setInterfaceType(null);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the attribute 'Repository'.
   */
  public final Repository getRepository() {
    return repository;
  }

  /**
   * Provides setter functionality for the attribute 'Repository'.
   * 
   * @param newRepository
   *            The value of this gives the value of the attribute.
   */
  public final void setRepository(Repository newRepository) {
    if (this.repository != newRepository) {
      Repository oldRepository = repository;
      // The field is cleared before leaving the old repository, so a callback to this setter with
      // null is a no-op.
      repository = null;
      if (oldRepository != null) {
        oldRepository.removeInterfaceTypes(this);
      } // endif
      if (newRepository != null) {
        // The field is assigned before registering, so the repository's callback with the same
        // value returns at the identity check.
        repository = newRepository;
        repository.addInterfaceTypes(this);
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
      // This throws NullPointerException when no repository is set, or when any type in it has a
      // null name.
      check_CCMM_Core_InterfaceType_invDistinctRepositoryNames2();
    }

    /** 
     * This method checks the constraint invDistinctRepositoryNames2
     * and displays the result on the standard error output.
     */
    public void check_CCMM_Core_InterfaceType_invDistinctRepositoryNames2() {
      // def: r1 : CCMM::Repository = repository
      Repository r1 = getRepository();
      // def: t1 : Set(Basic::Type) = r1.types
      Set t1 = r1.getTypes();
      // def: tNameType : Set(Basic::Type) = t1->select(t2 : Type | t2.name = name)
      Set tNameType = CollectionUtilities.newSet();
      {
        Iterator impIterator3 = t1.iterator();
        while (impIterator3.hasNext()) {
          Type t2 = (Type) impIterator3.next();
          String name = null;
          name = t2.name;
          boolean result3 = name.equals(InterfaceType.this.name);
          if (result3) {
            CollectionUtilities.add(tNameType, t2);
          }
        }
      }

      // def: numOfType : Integer = tNameType->size()
      int numOfType = CollectionUtilities.size(tNameType);
      // def: noType : Boolean = numOfType = 0
      boolean noType = numOfType == 0;
      // def: r2 : CCMM::Repository = repository
      Repository r2 = getRepository();
      // def: it1 : Set(Core::InterfaceType) = r2.interfaceTypes
      Set it1 = r2.getInterfaceTypes();
      // def: itNameType : Set(Core::InterfaceType) = it1->select(it2 : InterfaceType | it2.name = name)
      Set itNameType = CollectionUtilities.newSet();
      {
        Iterator impIterator5 = it1.iterator();
        while (impIterator5.hasNext()) {
          InterfaceType it2 = (InterfaceType) impIterator5.next();
          String name = null;
          name = it2.name;
          boolean result5 = name.equals(InterfaceType.this.name);
          if (result5) {
            CollectionUtilities.add(itNameType, it2);
          }
        }
      }

      // def: numOfIType : Integer = itNameType->size()
      int numOfIType = CollectionUtilities.size(itNameType);
      // def: oneIType : Boolean = numOfIType = 1
      boolean oneIType = numOfIType == 1;
      // def: c1 : Boolean = noType and oneIType
      boolean c1 = noType && oneIType;
      // def: r3 : CCMM::Repository = repository
      Repository r3 = getRepository();
      // def: ct1 : Set(Core::ComponentType) = r3.componentTypes
      Set ct1 = r3.getComponentTypes();
      // def: ctNameType : Set(Core::ComponentType) = ct1->select(ct2 : ComponentType | ct2.name = name)
      Set ctNameType = CollectionUtilities.newSet();
      {
        Iterator impIterator7 = ct1.iterator();
        while (impIterator7.hasNext()) {
          ComponentType ct2 = (ComponentType) impIterator7.next();
          String name = null;
          name = ct2.name;
          boolean result7 = name.equals(InterfaceType.this.name);
          if (result7) {
            CollectionUtilities.add(ctNameType, ct2);
          }
        }
      }

      // def: numOfCType : Integer = ctNameType->size()
      int numOfCType = CollectionUtilities.size(ctNameType);
      // def: noCType : Boolean = numOfCType = 0
      boolean noCType = numOfCType == 0;
      // def: c2 : Boolean = noCType
      boolean c2 = noCType;
      // inv: c1 and c2  
      if (!(c1 && c2)) {
        // This passes only if no Type and no ComponentType has this name and exactly one
        // InterfaceType does. That count of 1 includes this one, so it must be registered. For
        // example, an interface type "Log" beside a component type "Log" fails here, and the
        // component type's own check fails too.
        System.err.println(new StringBuilder()
                         .append("invariant 'invDistinctRepositoryNames2' failed for object ")
                         .append(InterfaceType.this)
                         .toString());
      }
    }

  }

}
