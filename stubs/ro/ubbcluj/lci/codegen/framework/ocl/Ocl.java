// Stand-in for the OCL code generator's runtime (no registry serves it): OCL's oclIsUndefined(),
// with only what the generated checkers call.
package ro.ubbcluj.lci.codegen.framework.ocl;

public class Ocl
{
	/**
	 * OCL oclIsUndefined(): true for a missing value.
	 */
	public static boolean isUndefined(Object object)
	{
		return object == null;
	}
}
