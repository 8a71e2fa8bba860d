/*
 * Adds a delegation rule to the inherited binding checks, tying the binding to its architecture's
 * own component type and to the components inside it. The rule holds in either of two directions.
 * Either the architecture's type requires to while some inner component requires from, or the
 * architecture's type provides from while some inner component provides to. checkConstraints runs
 * the base check first, and a failure is only printed to standard error.
 */
package CCMM.Architecture;

import CCMM.Core.ComponentType;
import CCMM.Core.Interface;

import java.util.Iterator;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.CollectionUtilities;

public class DelegationBinding extends Binding
{
	public DelegationBinding()
	{
	}

	public class ConstraintChecker extends Binding.ConstraintChecker
	{

		/**
		 * Generic method for checking all constraints of component DelegationBinding.
		 */
		public void checkConstraints()
		{
			super.checkConstraints();
			check_CCMM_Architecture_DelegationBinding_invValidDelegation();
	    }		

	    /**
		 * DelegationBinding[3]:
		 *	 
		 *   context DelegationBinding inv invValidDelegation:  
		 *      (self->architecture.componentType.requiredInterfaces->includes(self->to) and
		 *          self->architecture.components->exists(c |  
		 *              c.componentType.requiredInterfaces->includes(self->from)) or 
		 *       self->architecture.componentType.providedInterfaces->includes(self->from) and
		 *          self->architecture.components->exists(c |  
		 *              c.componentType.providedInterfaces->includes(self->to))) 
		 */  
		public void check_CCMM_Architecture_DelegationBinding_invValidDelegation()
		{
			boolean and1;  
			Architecture architecture1 = getArchitecture();  
			ComponentType componentType1 = architecture1.getComponentType();  
			Set requiredInterfaces1 = componentType1.getRequiredInterfaces();  
			Interface to1 = getTo();  
			boolean includes1 = CollectionUtilities.includes(requiredInterfaces1,to1);  
			Architecture architecture2 = getArchitecture();  
			Iterator components = architecture2.getComponents().iterator();  
			boolean exists = false;  
			Component c = null;  
			// The loop exits at the first match. An architecture with no components leaves exists
			// false, so this alternative fails.
			while (exists == false && components.hasNext())  
			{  
				c = (Component) components.next();  
				ComponentType componentType2 = c.getComponentType();  
				Set requiredInterfaces2 = componentType2.getRequiredInterfaces();  
				Interface from1 = getFrom();  
				boolean includes2 = CollectionUtilities.includes(requiredInterfaces2,from1);  
				if (includes2 == true)  
				{  
					 exists = true;  
				}  
			} 
			// Required-side alternative. Example: the architecture's type requires R and an inner
			// component requires Q; with from=Q and to=R, and1 is true.
			and1 = includes1 && exists;  
			boolean and2;  
			Architecture architecture3 = getArchitecture();  
			ComponentType componentType3 = architecture3.getComponentType();  
			Set providedInterfaces1 = componentType3.getProvidedInterfaces();  
			Interface from2 = getFrom();  
			boolean includes3 = CollectionUtilities.includes(providedInterfaces1,from2);  
			Architecture architecture4 = getArchitecture();  
			Iterator components0 = architecture4.getComponents().iterator();  
			boolean exists0 = false;  
			Component c0 = null;  
			while (exists0 == false && components0.hasNext())  
			{  
				c0 = (Component) components0.next();  
				ComponentType componentType4 = c0.getComponentType();  
				Set providedInterfaces2 = componentType4.getProvidedInterfaces();  
				Interface to2 = getTo();  
				boolean includes4 = CollectionUtilities.includes(providedInterfaces2,to2);  
				if (includes4 == true)  
				{  
					 exists0 = true;  
				}  
			} 
			// Mirrors the first alternative on the provided side: from must be in the architecture
			// type's provided set and to in some inner component's provided set.
			and2 = includes3 && exists0;  
			// Both alternatives are computed in full before they are combined, so every lookup
			// above runs even when and1 is already true.
			boolean post = and1 || and2; 
			if (!(post))
			{
			    System.err.println("invariant 'invValidDelegation' failed for object " + DelegationBinding.this);
			} 

		}

	}
}
