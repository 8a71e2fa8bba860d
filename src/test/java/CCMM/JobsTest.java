/*
 * Tests each job of the library in turn, with one test per job. The first four build objects by
 * hand and change a link from one end, then assert that the other end followed and that any old
 * owner let go. The last four use the shared Model, on which every invariant holds. They capture
 * standard error with err and compare it with the lines built by failed: an empty string means
 * that no check failed, and the expected failures are joined in the order of the calls.
 */
package CCMM;

import static CCMM.Model.err;
import static CCMM.Model.failed;
import static org.junit.Assert.*;

import CCMM.Architecture.Architecture;
import CCMM.Architecture.AssemblyBinding;
import CCMM.Architecture.Component;
import CCMM.Basic.Type;
import CCMM.Core.ComponentType;
import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;
import CCMM.Core.Operation;
import CCMM.Core.Parameter;
import CCMM.Core.ParameterSort;
import CCMM.InterfaceSpecification.InformationModel;
import CCMM.InterfaceSpecification.Invariant;
import CCMM.InterfaceSpecification.Postcondition;
import CCMM.InterfaceSpecification.Precondtion;
import CCMM.Repository.Repository;

import java.util.Set;

import org.junit.Test;

/** One test for each job in the library's list of jobs. */
public class JobsTest
{
	@Test
	public void repositoryOfTypes()
	{
		Repository first = new Repository();
		Repository second = new Repository();
		Type type = new Type();
		InterfaceType interfaceType = new InterfaceType();
		ComponentType componentType = new ComponentType();
		first.addTypes(type);
		interfaceType.setRepository(first);
		first.addComponentTypes(componentType);
		assertSame(first, type.getRepository());
		assertTrue(first.getInterfaceTypes().contains(interfaceType));
		assertSame(first, componentType.getRepository());

		// Adding the type to a second repository moves it, so the first repository no longer holds
		// it.
		second.addTypes(type);
		// The component type moves from its own side, and the repository's sets follow.
		componentType.setRepository(second);
		// Removal clears the back link as well, which is why the interface type ends up with no
		// repository.
		first.removeInterfaceTypes(interfaceType);
		assertSame(second, type.getRepository());
		assertEquals(Set.of(type), second.getTypes());
		assertEquals(Set.of(componentType), second.getComponentTypes());
		assertTrue(first.getTypes().isEmpty() && first.getComponentTypes().isEmpty());
		assertTrue(first.getInterfaceTypes().isEmpty());
		assertNull(interfaceType.getRepository());
	}

	@Test
	public void interfaceTypeSpecification()
	{
		InterfaceType interfaceType = new InterfaceType();
		Operation operation = new Operation();
		Parameter parameter = new Parameter();
		Type type = new Type();
		Precondtion pre = new Precondtion();
		Postcondition post = new Postcondition();
		// Set from the operation's side, yet the operation appears in the interface type's
		// operations.
		operation.setInterfaceType(interfaceType);
		parameter.sort = ParameterSort.inout;
		parameter.setType(type);
		operation.addParameters(parameter);
		operation.setReturnType(type);
		// The precondition is joined from its own side and the postcondition from the operation's
		// side, so both directions of the link are tested.
		pre.setOperation(operation);
		operation.addPostconditions(post);
		assertEquals(Set.of(operation), interfaceType.getOperations());
		assertSame(operation, parameter.getOperation());
		assertSame(type, parameter.getType());
		assertSame(type, operation.getReturnType());
		assertEquals(Set.of(pre), operation.getPreconditions());
		assertSame(operation, post.getOperation());

		operation.removePreconditions(pre);
		// Setting the link to null from the postcondition's side empties the operation's
		// postconditions.
		post.setOperation(null);
		interfaceType.removeOperations(operation);
		assertNull(pre.getOperation());
		assertTrue(operation.getPostconditions().isEmpty());
		assertNull(operation.getInterfaceType());
	}

	@Test
	public void componentTypeInterfaces()
	{
		ComponentType componentType = new ComponentType();
		InterfaceType interfaceType = new InterfaceType();
		Interface provided = new Interface();
		Interface required = new Interface();
		Invariant invariant = new Invariant();
		InformationModel model = new InformationModel();
		componentType.addProvidedInterfaces(provided);
		// The required link is set from the interface's side, and the component type's required
		// set is checked to follow.
		required.setRComponentType(componentType);
		provided.setInterfaceType(interfaceType);
		// The invariant and the information model both link through set_interface; the test then
		// reads them back through the interface.
		invariant.set_interface(provided);
		model.set_interface(provided);
		assertSame(componentType, provided.getPComponentType());
		assertEquals(Set.of(required), componentType.getRequiredInterfaces());
		assertSame(interfaceType, provided.getInterfaceType());
		assertEquals(Set.of(invariant), provided.getInvariant());
		assertSame(model, provided.getInformationModel());

		componentType.removeRequiredInterfaces(required);
		provided.removeInvariant(invariant);
		assertNull(required.getRComponentType());
		assertNull(invariant.get_interface());
	}

	@Test
	public void architecture()
	{
		ComponentType componentType = new ComponentType();
		Architecture first = new Architecture();
		Architecture second = new Architecture();
		Component component = new Component();
		AssemblyBinding binding = new AssemblyBinding();
		// Set from the component type's side; the architecture's getter must report the owner.
		componentType.setArchitecture(first);
		first.addComponents(component);
		binding.setArchitecture(first);
		assertSame(componentType, first.getComponentType());
		assertSame(first, component.getArchitecture());
		// Architecture has no getter for bindings, so the field is read directly.
		assertEquals(Set.of(binding), first.bindings);

		// Taking the component type for the second architecture clears the first one's link to it.
		second.setComponentType(componentType);
		component.setArchitecture(second);
		second.addBindings(binding);
		assertSame(second, componentType.getArchitecture());
		assertNull(first.getComponentType());
		// Both sets were created by the first adds, so after the moves they are empty rather than
		// null and isEmpty is safe to call.
		assertTrue(first.getComponents().isEmpty() && first.bindings.isEmpty());
		assertEquals(Set.of(component), second.getComponents());
		assertSame(second, binding.getArchitecture());
		second.removeComponents(component);
		second.removeBindings(binding);
		// Setting null clears both ends, so the component type no longer has an architecture.
		second.setComponentType(null);
		assertNull(component.getArchitecture());
		assertNull(binding.getArchitecture());
		assertNull(componentType.getArchitecture());
	}

	@Test
	public void queryReturnsProvidersOnly()
	{
		Model m = new Model();
		// Client only requires an interface of type Log, so it is left out, while Logger and
		// System both provide one.
		assertEquals(Set.of(m.logger, m.system), m.repository.componentTypesWithProvidedInterfaceType(m.log));
		// An interface type that no interface uses yields an empty result.
		assertTrue(m.repository.componentTypesWithProvidedInterfaceType(new InterfaceType()).isEmpty());
	}

	@Test
	public void checkUniqueNamesInRepository()
	{
		Model m = new Model();
		// Runs a check for a type, an interface type and a component type, with none failing.
		assertEquals("", err(() -> {
			m.text.new ConstraintChecker().checkConstraints();
			m.log.new ConstraintChecker().checkConstraints();
			m.client.new ConstraintChecker().checkConstraints();
		}));

		// A second component type named Client in the same repository makes both of them fail,
		// each printing one line.
		ComponentType second = m.componentType("Client");
		assertEquals(failed("invDistinctRepositoryNames3", m.client) + failed("invDistinctRepositoryNames3", second), err(() -> {
			m.client.new ConstraintChecker().checkConstraints();
			second.new ConstraintChecker().checkConstraints();
		}));
	}

	@Test
	public void checkComponentTypeInterfaces()
	{
		Model m = new Model();
		assertEquals("", err(() -> {
			m.system.new ConstraintChecker().checkConstraints();
			m.systemLog.new ConstraintChecker().checkConstraints();
			m.systemNeed.new ConstraintChecker().checkConstraints();
		}));

		// The new interface has the same name as System's provided systemLog, so once it is
		// required by System the interface names of one component type clash.
		Interface sameName = m.anInterface("systemLog");
		m.system.addRequiredInterfaces(sameName);
		assertEquals(failed("invDistinctInterfaceNames", m.system), err(() -> m.system.new ConstraintChecker().checkConstraints()));
	}

	@Test
	public void checkBindings()
	{
		Model m = new Model();
		assertEquals("", err(() -> {
			m.assembly.new ConstraintChecker().checkConstraints();
			m.delegation.new ConstraintChecker().checkConstraints();
		}));

		// Both bindings reach logOut, whose owner Logger has no part left in the architecture, and
		// each check reports its own invariant.
		m.loggerPart.setArchitecture(null);
		assertEquals(failed("invValidAssembly", m.assembly) + failed("invValidDelegation", m.delegation), err(() -> {
			m.assembly.new ConstraintChecker().checkConstraints();
			m.delegation.new ConstraintChecker().checkConstraints();
		}));
	}
}
