/*
 * Keeps three sets of model elements (component types, interface types and types), each created on
 * the first add and kept in insertion order. Each add or remove changes the set and then the
 * element's back-reference to this repository, so both ends of the link agree. One query walks the
 * component types and keeps those whose provided interfaces carry a given interface type.
 */
package CCMM.Repository;

import CCMM.Basic.Type;
import CCMM.Core.ComponentType;
import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.CollectionUtilities;

public class Repository {
    public Set componentTypes;

    /**
     * Returns the shared empty set until the first add, and otherwise a read-only view, so
     * membership changes must go through the add and remove methods.
     */
    public final Set getComponentTypes() {
        if (componentTypes == null)
            return Collections.EMPTY_SET;
        return Collections.unmodifiableSet(componentTypes);
    }
    public final void addComponentTypes(ComponentType componentType) {
        if (componentType != null) {
            if (componentTypes == null)
                componentTypes = new LinkedHashSet();
            // Only a newly added element gets its back-reference set; adding a duplicate leaves
            // both the set and the element unchanged.
            if (componentTypes.add(componentType))
                componentType.setRepository(this);

        }
    }
    public final void removeComponentTypes(ComponentType componentType) {
        if (componentTypes != null && componentType != null) {
            // The back-reference is cleared only when the element was really in this set, so
            // removing an element held elsewhere does not detach it.
            if (componentTypes.remove(componentType))
                componentType.setRepository(null);

        }
    }
    
    public Set interfaceTypes;

    public final Set getInterfaceTypes() {
        if (interfaceTypes == null)
            return Collections.EMPTY_SET;
        return Collections.unmodifiableSet(interfaceTypes);
    }
    public final void addInterfaceTypes(InterfaceType interfaceType) {
        if (interfaceType != null) {
            if (interfaceTypes == null)
                interfaceTypes = new LinkedHashSet();
            if (interfaceTypes.add(interfaceType))
                interfaceType.setRepository(this);

        }
    }
    public final void removeInterfaceTypes(InterfaceType interfaceType) {
        if (interfaceTypes != null && interfaceType != null) {
            if (interfaceTypes.remove(interfaceType))
                interfaceType.setRepository(null);

        }
    }
    
    public Set types;

    public final Set getTypes() {
        if (types == null)
            return Collections.EMPTY_SET;
        return Collections.unmodifiableSet(types);
    }
    public final void addTypes(Type type) {
        if (type != null) {
            if (types == null)
                types = new LinkedHashSet();
            if (types.add(type))
                type.setRepository(this);

        }
    }
    public final void removeTypes(Type type) {
        if (types != null && type != null) {
            if (types.remove(type))
                type.setRepository(null);

        }
    }
    
    // Selects the component types whose provided interfaces include one of the given interface type.
    public  Set componentTypesWithProvidedInterfaceType(final InterfaceType it) {
        // Works on the read-only view, so a repository with no component types yields an empty
        // result.
        final Set componentTypes;
        componentTypes = getComponentTypes();
        final Set setSelect;
        setSelect = CollectionUtilities.newSet();
        final Iterator iter;
        iter = componentTypes.iterator();
        while (iter.hasNext()) {
            ComponentType ctVar;
            ctVar = (ComponentType) iter.next();
            boolean bIncludes;
            final Set setProvidedInterfaces;
            setProvidedInterfaces = ctVar.getProvidedInterfaces();
            List bagCollect;
            // Gets one entry per provided interface, duplicates kept.
            bagCollect = CollectionUtilities.newBag();
            final Iterator iter0;
            iter0 = setProvidedInterfaces.iterator();
            while (iter0.hasNext()) {
                Interface providedInterface;
                providedInterface = (Interface) iter0.next();
                InterfaceType interfaceType;
                interfaceType = providedInterface.getInterfaceType();
                bagCollect.add(interfaceType);
            }
            bagCollect = CollectionUtilities.flatten(bagCollect);
            // For example, a component providing two interfaces of type A and one of type B is
            // selected for A or for B, and appears once since the result is a set.
            bIncludes = CollectionUtilities.includes(bagCollect, it);
            if (bIncludes) {
                CollectionUtilities.add(setSelect, ctVar);
            }
        }
        return setSelect;
    }

    
  
}
