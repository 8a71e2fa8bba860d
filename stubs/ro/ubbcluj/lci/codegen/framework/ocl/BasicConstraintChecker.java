// Stand-in for the OCL code generator's runtime (no registry serves it): the base class of the
// generated inner ConstraintCheckers, with only what they call.
package ro.ubbcluj.lci.codegen.framework.ocl;

public class BasicConstraintChecker
{
	/**
	 * Checks the invariants of the base class; this one has none.
	 */
	public void checkConstraints()
	{
	}
}
