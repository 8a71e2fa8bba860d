package CCMM.Architecture;

import CCMM.Core.ComponentType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The inner structure of a component type: its components and the bindings between their
 * interfaces.
 */
public class Architecture
{
	public Architecture()
	{
	}

	////
	// Component collection: components.
	////

	/**
	 * Getter for the component collection: a read-only view, or the empty set when there are none.
	 */
	public final Set getComponents()
	{
		// The field stays null until the first add, so a caller always gets a set, and never one
		// it can change.
		if (components == null)
		{
			return Collections.EMPTY_SET;
		}
		return Collections.unmodifiableSet(components);
	}

	/**
	 * Adds a component; the back link is set only when the component was newly added.
	 */
	public final void addComponents(Component component)
	{
		if (component != null)
		{
			if (components == null)
			{
				components = new LinkedHashSet();
			}
			// add returns false for a component already held. That stops a repeated add, or the
			// component's call back, from going round again.
			if (components.add(component))
			{
				component.setArchitecture(this);
			}
		}
	}

	/**
	 * Removes a component; the back link is cleared only when the component was held here.
	 */
	public final void removeComponents(Component component)
	{
		if (components != null && component != null)
		{
			// Nothing is cleared for a component that is held elsewhere, so this cannot detach it
			// from its real owner.
			if (components.remove(component))
			{
				component.setArchitecture(null);
			}
		}
	}

	/**
	 * Field definition for the component collection, created on the first add.
	 */
	public Set components;

	////
	// Component collection: bindings.
	////

	/**
	 * Adds a binding; the back link is set only when the binding was newly added.
	 */
	public final void addBindings(Binding binding)
	{
		if (binding != null)
		{
			if (bindings == null)
			{
				bindings = new LinkedHashSet();
			}
			if (bindings.add(binding))
			{
				binding.setArchitecture(this);
			}
		}
	}

	/**
	 * Removes a binding; the back link is cleared only when the binding was held here.
	 */
	public final void removeBindings(Binding binding)
	{
		if (bindings != null && binding != null)
		{
			if (bindings.remove(binding))
			{
				binding.setArchitecture(null);
			}
		}
	}

	/**
	 * Field definition for the component collection, created on the first add.
	 */
	public Set bindings;

	////
	// Component archlink: componentType.
	////

	/**
	 * Getter for the component archlink.
	 */
	public final ComponentType getComponentType()
	{
		return componentType;
	}

	/**
	 * Setter for the component archlink.
	 */
	public final void setComponentType(ComponentType arg)
	{
		// Setting the same value does nothing, and null detaches both sides.
		if (componentType != arg)
		{
			ComponentType temp = componentType;
			// Cleared before the old component type is told, so its callback into this setter
			// sees no change and stops.
			componentType = null;
			if (temp != null)
			{
				temp.setArchitecture(null);
			}
			if (arg != null)
			{
				// The field is set before arg is told, so arg's call back into this setter finds
				// no change.
				componentType = arg;
				arg.setArchitecture(this);
			}
		}
	}

	/**
	 * Field definition for the component archlink.
	 */
	public ComponentType componentType;
}
