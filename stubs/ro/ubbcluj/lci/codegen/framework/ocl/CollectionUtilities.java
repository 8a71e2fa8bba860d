// Stand-in for the OCL code generator's runtime (no registry serves it): the OCL collection
// operations that Repository and the generated checkers call, over java.util collections.
package ro.ubbcluj.lci.codegen.framework.ocl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtilities
{
	/** A new empty OCL Set. */
	public static Set newSet()
	{
		return new LinkedHashSet();
	}

	/** A new empty OCL Bag. */
	public static List newBag()
	{
		return new ArrayList();
	}

	/** OCL includes(): whether the collection holds the object. */
	public static boolean includes(Collection collection, Object object)
	{
		return collection.contains(object);
	}

	/** Adds the object to the collection. */
	public static void add(Collection collection, Object object)
	{
		collection.add(object);
	}

	/** OCL size(). */
	public static int size(Collection collection)
	{
		return collection.size();
	}

	/** OCL union(): a new Set of the elements of both. */
	public static Set union(Set first, Set second)
	{
		Set result = new LinkedHashSet(first);
		result.addAll(second);
		return result;
	}

	/** OCL flatten(): elements that are collections are replaced by their elements. */
	public static List flatten(List bag)
	{
		List result = new ArrayList();
		for (Object element : bag)
		{
			if (element instanceof Collection)
				result.addAll((Collection) element);
			else
				result.add(element);
		}
		return result;
	}
}
