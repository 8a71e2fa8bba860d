package CCMM.Basic;

/**
 * A named element that refers to a Type; the reference is one-way, with no back link kept in the
 * type.
 */
abstract public class TypedElement extends NamedElement
{
	public TypedElement()
	{
	}

	////
	// Component attribute: type.
	////
	
	/**
	 * Getter for the component attribute.
	 */
	public final Type getType()
	{
		return type;
	}
	
	/**
	 * Setter for the component attribute.
	 */
	public final void setType(Type arg)
	{
		type = arg;
	}

	public Type type;
}
