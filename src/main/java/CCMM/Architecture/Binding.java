package CCMM.Architecture;

import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;

import ro.ubbcluj.lci.codegen.framework.ocl.BasicConstraintChecker;

/**
 * Base of all bindings: a from/to interface pair owned by one architecture, with the shared
 * interface-type compatibility check.
 */
abstract public class Binding
{
	public Binding()
	{
	}

	////
	// Component attribute: to.
	////
	
	/**
	 * Getter for the component attribute.
	 */
	public final Interface getTo()
	{
		return to;
	}
	
	/**
	 * Setter for the component attribute.
	 */
	public final void setTo(Interface arg)
	{
		to = arg;
	}

	public Interface to;

	////
	// Component attribute: from.
	////
	
	/**
	 * Getter for the component attribute.
	 */
	public final Interface getFrom()
	{
		return from;
	}
	
	/**
	 * Setter for the component attribute.
	 */
	public final void setFrom(Interface arg)
	{
		from = arg;
	}

	public Interface from;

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
		// Keeps the two-way link consistent: the binding leaves the old architecture's bindings
		// before joining the new one, and passing null just detaches it.
		if (architecture != arg)
		{
			// Reset upper bound opposite reference (if any).
			Architecture temp = architecture;
			// Cleared before calling removeBindings so that, if the architecture calls back into
			// this setter, the guard sees no change and the call does not recurse.
			architecture = null;
			if (temp != null)
			{
				temp.removeBindings(this);
			}
			
			// Set reference value.
			if (arg != null)
			{
				architecture = arg;
				// The field is set before addBindings, so a callback from the architecture finds
				// it already equal to arg and returns at once.
				arg.addBindings(this);
			}
		}
	}

	/**
	 * Field definition for the component archlink.
	 */
	public Architecture architecture;

	public class ConstraintChecker extends BasicConstraintChecker
	{

		/**
		 * Generic method for checking all constraints of component Binding.
		 */
		public void checkConstraints()
		{
			super.checkConstraints();
			check_CCMM_Architecture_Binding_invCompatibleInterfaces();
	    }		

	    /**
		 * Binding[2]:
		 *	 
		 *   context Binding inv invCompatibleInterfaces:
		 *   from.interfaceType = to.interfaceType  
		 */  
		public void check_CCMM_Architecture_Binding_invCompatibleInterfaces()
		{
			Interface interfaceFrom1 = getFrom();  
			// Both from and to must be set; a null interface or interface type raises
			// NullPointerException here instead of reporting a violation.
			InterfaceType interfaceType1 = interfaceFrom1.getInterfaceType();  
			Interface interfaceTo1 = getTo();  
			InterfaceType interfaceType2 = interfaceTo1.getInterfaceType();  
			boolean post = interfaceType1.equals(interfaceType2); 
			if (!(post))
			{
			    System.err.println("invariant 'invCompatibleInterfaces' failed for object " + Binding.this);
			} 

		}

	}
}
