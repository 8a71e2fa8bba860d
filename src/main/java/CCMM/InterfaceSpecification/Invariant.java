/*
 * An invariant is tied to at most one interface, and its setter keeps that interface's invariant
 * collection matching this field.
 */
package CCMM.InterfaceSpecification;

import CCMM.Core.Interface;

public class Invariant extends Constraint {
    public Interface _interface;

    public final Interface get_interface() {
        return _interface;
    }
    public final void set_interface(Interface value) {
        if (_interface != value) {
            Interface oldValue = _interface;
            // If removeInvariant calls back into this setter, the field already holds null, so the
            // guard stops the loop.
            _interface = null;
            if (oldValue != null)
                oldValue.removeInvariant(this);

            
            if (value != null) {
                _interface = value;
                value.addInvariant(this);
            }
        }
    }
    
}
