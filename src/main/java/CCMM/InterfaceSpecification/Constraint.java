/*
 * Named element serving as the common base of invariants, preconditions and postconditions.
 */
package CCMM.InterfaceSpecification;

import CCMM.Basic.NamedElement;

public class Constraint extends NamedElement {
}
