/*
 * An information model is linked one-to-one with an interface, and its setter detaches the old
 * interface before attaching the new one so both ends agree.
 */
package CCMM.InterfaceSpecification;

import CCMM.Core.Interface;

public class InformationModel {
    public Interface _interface;

    public final Interface get_interface() {
        return _interface;
    }
    public final void set_interface(Interface value) {
        if (_interface != value) {
            Interface oldValue = _interface;
            // Cleared before notifying, so if the old interface calls back with null the equality
            // guard ends it.
            _interface = null;
            if (oldValue != null)
                oldValue.setInformationModel(null);

            
            if (value != null) {
                _interface = value;
                value.setInformationModel(this);
            }
        }
    }
    
}
