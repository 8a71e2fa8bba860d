/*
 * Abstract root of the model element hierarchy, with no state.
 */
package CCMM.Basic;

abstract public class Element
{
	public Element()
	{
	}
}
