package CCMM.Architecture;

import CCMM.Basic.NamedElement;
import CCMM.Core.ComponentType;

/**
 * A named part of an architecture whose component type lists the interfaces it requires and
 * provides.
 */
public class Component extends NamedElement
{
	public Component()
	{
	}

	////
	// Component archlink: architecture.
	////
	
	/**
	 * Getter for the component archlink.
	 */
	public final Architecture getArchitecture()
	{
		return architecture;
	}
	
	/**
	 * Setter for the component archlink.
	 */
	public final void setArchitecture(Architecture arg)
	{
		// Same detach-then-attach order as Binding.setArchitecture, keeping the architecture's
		// component set and this field in step.
		if (architecture != arg)
		{
			// Reset lower bound opposite reference (if any).
			Architecture temp = architecture;
			// Cleared before removeComponents so a callback into this setter hits the equality
			// guard and stops.
			architecture = null;
			if (temp != null)
			{
				temp.removeComponents(this);
			}
			
			// Set reference value.
			if (arg != null)
			{
				architecture = arg;
				arg.addComponents(this);
			}
		}
	}

	/**
	 * Field definition for the component archlink.
	 */
	public Architecture architecture;

	////
	// Component attribute: componentType.
	////
	
	/**
	 * Getter for the component attribute.
	 */
	public final ComponentType getComponentType()
	{
		return componentType;
	}
	
	/**
	 * Setter for the component attribute.
	 */
	public final void setComponentType(ComponentType arg)
	{
		componentType = arg;
	}

	public ComponentType componentType;
}
