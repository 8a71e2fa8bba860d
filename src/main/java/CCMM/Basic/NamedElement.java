/*
 * Abstract element holding a public name that Type compares with equals.
 */
package CCMM.Basic;

abstract public class NamedElement extends Element
{
	public NamedElement()
	{
	}

	////
	// Component attribute: name.
	////

	public String name;
}
