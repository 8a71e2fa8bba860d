package CCMM.Core;

import CCMM.Architecture.Architecture;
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
 * Represents the concept of a component type. One component type can have several interfaces.
 * They can be both provided and required. The invariants in this class check the name uniqueness of 
 * its interfaces, and check that it has a unique name in the repository where it resides.
 */
public class ComponentType extends NamedElement {
  /** The set of provided interfaces of this component type. */
  public Set providedInterfaces;

  /** The set of required interfaces of this component type. */
  public Set requiredInterfaces;

  /** The architecture where this component type represents a component. */
  public Architecture architecture;

  /** The repository where this component type resides. */
  public Repository repository;

  /**
   * Provides getter functionality for the collection attribute 'providedInterfaces'. 
   */
  public final Set getProvidedInterfaces() {
    // Returns a read-only view or the shared empty set, so callers cannot change membership here.
    // Changes must go through the add and remove methods so that each interface's back reference
    // stays in step with this set.
    if (providedInterfaces == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(providedInterfaces);
    }
  }

  /**
   * Adds one element to the collection 'providedInterfaces'.
   * 
   * @param providedInterface The element which has to be added.
   *                          Nothing happens if this is equal null.
   */
  public final void addProvidedInterfaces(Interface providedInterface) {
    if (providedInterface != null) {
      if (providedInterfaces == null) {
        providedInterfaces = new LinkedHashSet();
      } // endif
      // The back reference is set only when the set really grew. When setPComponentType calls back
      // into this method, the add returns false and the recursion ends. An interface provided by
      // another component type is taken out of that one's set by setPComponentType.
      if (providedInterfaces.add(providedInterface)) {
        providedInterface.setPComponentType(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'providedInterfaces',
   * if the object is an instance of Interface
   * @param providedInterface The element which has to be removed.
   *                          Nothing happens if this is equal null. 
   */
  public final void removeProvidedInterfaces(Interface providedInterface) {
    if (providedInterfaces != null
        && providedInterface != null) {
      // The interface is notified only if it was present. The nested callback from
      // setPComponentType(null) then finds nothing left to remove and stops.
      if (providedInterfaces.remove(providedInterface)) {
        providedInterface.setPComponentType(null);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the collection attribute 'requiredInterfaces'. 
   */
  public final Set getRequiredInterfaces() {
    if (requiredInterfaces == null) {
      return Collections.EMPTY_SET;
    } else {
      return Collections.unmodifiableSet(requiredInterfaces);
    }
  }

  /**
   * Adds one element to the collection 'requiredInterfaces'.
   * 
   * @param requiredInterface
   *            The element which has to be added.
   *            Nothing happens if this is equal null.
   */
  public final void addRequiredInterfaces(Interface requiredInterface) {
    if (requiredInterface != null) {
      if (requiredInterfaces == null) {
        requiredInterfaces = new LinkedHashSet();
      } // endif
      // This follows the same rule as the provided side: a repeat add returns false and does not
      // call setRComponentType again.
      if (requiredInterfaces.add(requiredInterface)) {
        requiredInterface.setRComponentType(this);
      } // endif
    } // endif 
  }

  /**
   * Removes one element from the collection 'requiredInterfaces'.
   * 
   * @param requiredInterface
   *            The element which has to be removed.
   *            Nothing happens if this is equal null.
   */
  public final void removeRequiredInterfaces(Interface requiredInterface) {
    if (requiredInterfaces != null
        && requiredInterface != null) {
      if (requiredInterfaces.remove(requiredInterface)) {
        requiredInterface.setRComponentType(null);
      } // endif
    } // endif
  }

  /**
   * Provides getter functionality for the attribute 'architecture'.
   */
  public final Architecture getArchitecture() {
    return architecture;
  }

  /**
   * Provides setter functionality for the attribute 'Architecture'.
   * 
   * @param newArchitecture 
   *              The value of this gives the value of the attribute.
   */
  public final void setArchitecture(Architecture newArchitecture) {
    if (this.architecture != newArchitecture) {
      Architecture oldArchitecture = architecture;
      // The field is cleared before the old architecture is told. Any call back into this setter
      // then sees no change and returns instead of looping.
      architecture = null;
      if (oldArchitecture != null) {
        oldArchitecture.setComponentType(null);
      } // endif
      if (newArchitecture != null) {
        // The field is assigned before the architecture is told, so its callback with this same
        // value is a no-op.
        architecture = newArchitecture;
        architecture.setComponentType(this);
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
   *              The value of this gives the value of the attribute.
   */
  public final void setRepository(Repository newRepository) {
    if (this.repository != newRepository) {
      Repository oldRepository = repository;
      // The field is cleared before removal from the old repository, so a callback to
      // setRepository(null) finds nothing to change.
      repository = null;
      if (oldRepository != null) {
        oldRepository.removeComponentTypes(this);
      } // endif
      if (newRepository != null) {
        // The field is set before registering, so the repository calling back with the same value
        // stops at the identity check.
        repository = newRepository;
        repository.addComponentTypes(this);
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
      check_CCMM_Core_ComponentType_invDistinctInterfaceNames();
      // The interface-name check runs first. The repository check throws NullPointerException when
      // no repository is set, or when any type in it has a null name.
      check_CCMM_Core_ComponentType_invDistinctRepositoryNames3();
    }

    /** 
     * This method checks the constraint invDistinctInterfaceNames
     * and displays the result on the standard error output.
     */
    public void check_CCMM_Core_ComponentType_invDistinctInterfaceNames() {
      Set provInterfaces = getProvidedInterfaces();
      Set reqInterfaces = getRequiredInterfaces();
      // Provided and required interfaces are checked together. A provided and a required interface
      // with the same name count as a clash.
      Set interfaces = CollectionUtilities.union(provInterfaces, reqInterfaces);
      Set uniqIntNames = CollectionUtilities.newSet();
      // fails as soon as an interface name has already been seen
      boolean distinct = true;

      {
        Iterator impIterator2 = interfaces.iterator();

        while (distinct && impIterator2.hasNext()) {
          Interface anInterface = (Interface) impIterator2.next();
          String name = null;
          name = anInterface.name;
          // Set.add returns false on a name already seen, which ends the loop at the first
          // duplicate. Two null names also count as a duplicate.
          distinct = uniqIntNames.add(name);
        }
      }

      if (!distinct) {
        System.err.println(new StringBuilder()
                         .append("invariant 'invDistinctInterfaceNames' failed for object ")
                         .append(ComponentType.this)
                         .toString());
      }
    }

    /** 
     * This method checks the constraint invDistinctRepositoryNames3
     * and displays the result on the standard error output.
     */
    public void check_CCMM_Core_ComponentType_invDistinctRepositoryNames3() {
      // def: r3 : CCMM::Repository = repository
      Repository r3 = getRepository();
      // def: tTypes : Set(Basic::Type) = r3.types
      Set tTypes = r3.getTypes();
      // def: sNameTType : Set(Basic::Type) = tTypes->select(t3 : Basic::Type | t3.name = name)
      Set sNameTType = CollectionUtilities.newSet();
      {
        Iterator impIterator5 = tTypes.iterator();
        while (impIterator5.hasNext()) {
          Type t3 = (Type) impIterator5.next();
          String name = null;
          name = t3.name;
          boolean result5 = name.equals(ComponentType.this.name);
          if (result5) {
            CollectionUtilities.add(sNameTType, t3);
          }
        }
      }

      // def: cntType : Integer = sNameTType->size()
      int cntType = CollectionUtilities.size(sNameTType);
      // def: noType : Boolean = cntType = 0
      boolean noType = cntType == 0;
      // def: r4 : CCMM::Repository = repository
      Repository r4 = getRepository();
      // def: tITypes : Set(Core::InterfaceType) = r4.interfaceTypes
      Set tITypes = r4.getInterfaceTypes();
      // def: sNameITType : Set(Core::InterfaceType) = tITypes->select(t4 : InterfaceType | t4.name = name)
      Set sNameITType = CollectionUtilities.newSet();
      {
        Iterator impIterator7 = tITypes.iterator();
        while (impIterator7.hasNext()) {
          InterfaceType t4 = (InterfaceType) impIterator7.next();
          String name = null;
          name = t4.name;
          boolean result7 = name.equals(ComponentType.this.name);
          if (result7) {
            CollectionUtilities.add(sNameITType, t4);
          }
        }
      }

      // def: cntIType : Integer = sNameITType->size()
      int cntIType = CollectionUtilities.size(sNameITType);
      // def: noIType : Boolean = cntIType = 0
      boolean noIType = cntIType == 0;
      // def: cla3 : Boolean = noType and noIType
      boolean cla3 = noType && noIType;
      // def: r5 : CCMM::Repository = repository
      Repository r5 = getRepository();
      // def: tCTypes : Set(Core::ComponentType) = r5.componentTypes
      Set tCTypes = r5.getComponentTypes();
      // def: sNameCType : Set(Core::ComponentType) = tCTypes->select(t5 : ComponentType | t5.name = name)
      Set sNameCType = CollectionUtilities.newSet();
      {
        Iterator impIterator9 = tCTypes.iterator();
        while (impIterator9.hasNext()) {
          ComponentType t5 = (ComponentType) impIterator9.next();
          String name = null;
          name = t5.name;
          boolean result9 = name.equals(ComponentType.this.name);
          if (result9) {
            CollectionUtilities.add(sNameCType, t5);
          }
        }
      }

      // def: numCType : Integer = sNameCType->size()
      int numCType = CollectionUtilities.size(sNameCType);
      // def: oneCType : Boolean = numCType = 1
      boolean oneCType = numCType == 1;
      // def: cla4 : Boolean = oneCType
      boolean cla4 = oneCType;
      // def: c3 : Boolean = cla3 and cla4
      boolean c3 = cla3 && cla4;
      // inv: c3  
      if (!c3) {
        // This passes only if no Type and no InterfaceType has this name and exactly one
        // ComponentType does. For example, with component types "A", "A" the count is 2, so it
        // fails for both. A type not registered in its own repository gives 0 and also fails.
        System.err.println(new StringBuilder()
                         .append("invariant 'invDistinctRepositoryNames3' failed for object ")
                         .append(ComponentType.this)
                         .toString());
      }
    }

  }

}
