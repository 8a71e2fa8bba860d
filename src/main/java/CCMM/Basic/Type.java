/*
 * Model type linked to at most one repository, kept in step with that repository's type collection
 * by setRepository. Its checker requires the type's name to be unique across the repository:
 * exactly one type, and no interface type or component type, may carry it. checkConstraints chains
 * to the base checker first, and failures are only printed to standard error.
 */
package CCMM.Basic;

import CCMM.Core.ComponentType;
import CCMM.Core.InterfaceType;
import CCMM.Repository.Repository;

import java.util.Iterator;
import java.util.Set;

import ro.ubbcluj.lci.codegen.framework.ocl.BasicConstraintChecker;
import ro.ubbcluj.lci.codegen.framework.ocl.CollectionUtilities;

public class Type extends NamedElement
{
	public Type()
	{
	}

	////
	// Component archlink: repository.
	////
	
	/**
	 * Getter for the component archlink.
	 */
	public final Repository getRepository()
	{
		return repository;
	}
	
	/**
	 * Setter for the component archlink.
	 */
	public final void setRepository(Repository arg)
	{
		// Reassigning the current repository does nothing, so neither repository gets a remove or
		// add call.
		if (repository != arg)
		{
			// Reset lower bound opposite reference (if any).
			Repository temp = repository;
			// The field is cleared before the old repository is told. If removeTypes then calls
			// back into this setter with null, the guard above sees equal values and returns.
			repository = null;
			if (temp != null)
			{
				temp.removeTypes(this);
			}
			
			// Set reference value.
			if (arg != null)
			{
				// The field is set before addTypes, so a callback into this setter with the same
				// repository is stopped by the guard.
				repository = arg;
				arg.addTypes(this);
			}
		}
	}

	/**
	 * Field definition for the component archlink.
	 */
	public Repository repository;

	public class ConstraintChecker extends BasicConstraintChecker
	{

		/**
		 * Generic method for checking all constraints of component Type.
		 */
		public void checkConstraints()
		{
			super.checkConstraints();
			check_CCMM_Basic_Type_invDistinctRepositoryNames1();
	    }		

	    /**
		 * Type[1]:
		 *	 
		 *   context Type inv invDistinctRepositoryNames1:
		 *   repository.types->select(name = self->name)->size() = 1 and  
		 *   repository.interfaceTypes->select(name = self->name)->size() = 0 and  
		 *   repository.componentTypes->select(name = self->name)->size() = 0 
		 */  
		public void check_CCMM_Basic_Type_invDistinctRepositoryNames1()
		{
			Repository repository1 = getRepository();  
			Iterator types = repository1.getTypes().iterator();  
			Set selectedResult = CollectionUtilities.newSet();  
			Type type0 = null;  
			// Gathers every type in the repository with this name. The scan includes this type
			// when the repository holds it, so a size of 1 means no other type shares the name.
			while (types.hasNext())  
			{  
				type0 = (Type) types.next();  
				String name2 = type0.name;  
				String name3 = Type.this.name;  
				boolean eq1 = name2.equals(name3);  
				if (eq1 == true)  
				{  
					 CollectionUtilities.add(selectedResult,type0);  
				}  
			} 
			int size1 = CollectionUtilities.size( selectedResult);  
			boolean eq2 = size1 == 1;  
			boolean and3;  
			Repository repository2 = getRepository();  
			Iterator interfaceTypes = repository2.getInterfaceTypes().iterator();  
			Set selectedResult0 = CollectionUtilities.newSet();  
			InterfaceType interfaceType0 = null;  
			while (interfaceTypes.hasNext())  
			{  
				interfaceType0 = (InterfaceType) interfaceTypes.next();  
				String name0 = interfaceType0.name;  
				String name1 = Type.this.name;  
				boolean eq0 = name0.equals(name1);  
				if (eq0 == true)  
				{  
					 CollectionUtilities.add(selectedResult0,interfaceType0);  
				}  
			} 
			int size0 = CollectionUtilities.size( selectedResult0);  
			boolean eq3 = size0 == 0;  
			// Example: types {A, B}, one interface type named A, and self named A. size1 is 1 so
			// eq2 holds, but size0 is 1 so eq3 fails and the invariant is reported.
			and3 = eq2 && eq3;  
			boolean and4;  
			Repository repository3 = getRepository();  
			Iterator componentTypes = repository3.getComponentTypes().iterator();  
			Set selectedResult1 = CollectionUtilities.newSet();  
			ComponentType componentType0 = null;  
			while (componentTypes.hasNext())  
			{  
				componentType0 = (ComponentType) componentTypes.next();  
				String name4 = componentType0.name;  
				String name5 = Type.this.name;  
				boolean eq4 = name4.equals(name5);  
				if (eq4 == true)  
				{  
					 CollectionUtilities.add(selectedResult1,componentType0);  
				}  
			} 
			int size2 = CollectionUtilities.size( selectedResult1);  
			// Component types are checked last, and any one with the same name fails the invariant
			// even when the two earlier checks passed.
			boolean eq5 = size2 == 0;  
			and4 = and3 && eq5;  
			boolean post = and4; 
			if (!(post))
			{
			    System.err.println("invariant 'invDistinctRepositoryNames1' failed for object " + Type.this);
			} 

		}

	}
}
