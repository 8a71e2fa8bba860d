/*
 * A precondition belongs to at most one operation, and its setter keeps that operation's
 * precondition collection matching this field.
 */
package CCMM.InterfaceSpecification;

import CCMM.Core.Operation;

public class Precondtion extends Constraint {
    public Operation operation;

    public final Operation getOperation() {
        return operation;
    }
    public final void setOperation(Operation value) {
        if (operation != value) {
            Operation oldValue = operation;
            // If removePreconditions calls back into this setter, the field already holds null, so
            // the guard stops the loop.
            operation = null;
            if (oldValue != null)
                oldValue.removePreconditions(this);

            
            if (value != null) {
                operation = value;
                value.addPreconditions(this);
            }
        }
    }
    
}
