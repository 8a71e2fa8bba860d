/*
 * Adds an assembly rule to the inherited binding checks. The rule requires that some component of
 * the architecture requires the from interface and some component provides the to interface, and
 * that these two components differ. checkConstraints runs the base Binding check first and then
 * this rule. A violation is only printed to standard error and is never thrown.
 */
package CCMM.Architecture;

import CCMM.Core.ComponentType;
import CCMM.Core.Interface;

import java.util.Iterator;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.CollectionUtilities;
import ro.ubbcluj.lci.codegen.framework.ocl.Ocl;

public class AssemblyBinding extends Binding
{
	public AssemblyBinding()
	{
	}

	public class ConstraintChecker extends Binding.ConstraintChecker
	{

		/**
		 * Generic method for checking all constraints of component AssemblyBinding.
		 */
		public void checkConstraints()
		{
			super.checkConstraints();
			check_CCMM_Architecture_AssemblyBinding_invValidAssembly();
	    }		

	    /**
		 * AssemblyBinding[1]:
		 *	 
		 *   context AssemblyBinding inv invValidAssembly:
		 *   let cFrom:Component = self->architecture.components->any(c |  
		 *       c.componentType.requiredInterfaces->includes(self->from)) in  
		 *   let cTo:Component = self->architecture.components->any(c |  
		 *       c.componentType.providedInterfaces->includes(self->to)) in  
		 *   not cFrom.oclIsUndefined() and  
		 *   not cTo.oclIsUndefined() and  
		 *   cFrom <> cTo
		 */  
		public void check_CCMM_Architecture_AssemblyBinding_invValidAssembly()
		{
			Component e1 = null;  
			Architecture architecture1 = getArchitecture();  
			Iterator components = architecture1.getComponents().iterator();  
			Object token = null;  
			Component c = null;  
			// The scan stops at the first component in iteration order whose type matches. e1 and
			// e2 therefore hold that first match, or null when nothing matches, and later matches
			// are never seen.
			while (token == null && components.hasNext())  
			{  
				c = (Component) components.next();  
				ComponentType componentType1 = c.getComponentType();  
				Set requiredInterfaces = componentType1.getRequiredInterfaces();  
				Interface from1 = getFrom();  
				boolean includes = CollectionUtilities.includes(requiredInterfaces,from1);  
				if (includes == true)  
				{  
					 token = c;  
				}  
			} 
			e1 = (Component) token; 
			Component e2 = null;  
			Architecture architecture2 = getArchitecture();  
			Iterator components0 = architecture2.getComponents().iterator();  
			Object token0 = null;  
			Component c0 = null;  
			while (token0 == null && components0.hasNext())  
			{  
				c0 = (Component) components0.next();  
				ComponentType componentType2 = c0.getComponentType();  
				Set providedInterfaces = componentType2.getProvidedInterfaces();  
				Interface to2 = getTo();  
				boolean includes0 = CollectionUtilities.includes(providedInterfaces,to2);  
				if (includes0 == true)  
				{  
					 token0 = c0;  
				}  
			} 
			e2 = (Component) token0; 
			boolean pre1 = !Ocl.isUndefined(e1);  
			boolean pre2 = !Ocl.isUndefined(e2);  
			boolean pre = pre1 && pre2;  
			boolean post = pre && !e1.equals(e2); 
			if (!(pre && post))
			{
			    System.err.println("invariant 'invValidAssembly' failed for object " + AssemblyBinding.this);
			} 

		}
	}
}
