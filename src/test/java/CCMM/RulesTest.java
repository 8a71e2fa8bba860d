/*
 * Tests the rules that the jobs rest on. The first test covers moves between owners: once an
 * object joins a new owner, the old owner's collection or one-to-one link lets it go. Each later
 * test breaks one invariant of the shared Model and compares the captured standard error with the
 * expected failure lines. A name clash between two kinds of element is reported by each side's
 * numbered invariant: 1 for Type, 2 for InterfaceType and 3 for ComponentType.
 */
package CCMM;

import static CCMM.Model.err;
import static CCMM.Model.failed;
import static org.junit.Assert.*;

import CCMM.Architecture.AssemblyBinding;
import CCMM.Architecture.DelegationBinding;
import CCMM.Core.ComponentType;
import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;
import CCMM.Core.Operation;
import CCMM.Core.Parameter;
import CCMM.InterfaceSpecification.InformationModel;

import org.junit.Test;

/** The rules the jobs rest on: moves between owners, and each invariant broken. */
public class RulesTest
{
	@Test
	public void movingAMemberTakesItOutOfItsOldOwner()
	{
		Operation operation = new Operation();
		Operation otherOperation = new Operation();
		InterfaceType interfaceType = new InterfaceType();
		InterfaceType otherInterfaceType = new InterfaceType();
		interfaceType.addOperations(operation);
		// The second add moves the operation, so the first interface type is left empty.
		otherInterfaceType.addOperations(operation);
		assertTrue(interfaceType.getOperations().isEmpty());
		assertSame(otherInterfaceType, operation.getInterfaceType());

		Parameter parameter = new Parameter();
		operation.addParameters(parameter);
		// A move from the parameter's side empties the old operation's parameters as well.
		parameter.setOperation(otherOperation);
		assertTrue(operation.getParameters().isEmpty());
		assertTrue(otherOperation.getParameters().contains(parameter));

		ComponentType componentType = new ComponentType();
		ComponentType otherComponentType = new ComponentType();
		Interface anInterface = new Interface();
		componentType.addProvidedInterfaces(anInterface);
		otherComponentType.addProvidedInterfaces(anInterface);
		assertTrue(componentType.getProvidedInterfaces().isEmpty());
		assertSame(otherComponentType, anInterface.getPComponentType());

		InformationModel model = new InformationModel();
		InformationModel replacement = new InformationModel();
		Interface otherInterface = new Interface();
		anInterface.setInformationModel(model);
		// The information model link is one to one: a replacement detaches the old model.
		anInterface.setInformationModel(replacement);
		assertNull(model.get_interface());
		// Moving the replacement to another interface leaves the first interface with no
		// information model.
		replacement.set_interface(otherInterface);
		assertNull(anInterface.getInformationModel());
		assertSame(replacement, otherInterface.getInformationModel());
	}

	@Test
	public void repositoryNameClashesAcrossKinds()
	{
		Model typeClash = new Model();
		// The interface type now shares its name with the type Text, so both sides fail.
		typeClash.log.name = "Text";
		assertEquals(failed("invDistinctRepositoryNames1", typeClash.text) + failed("invDistinctRepositoryNames2", typeClash.log), err(() -> {
			typeClash.text.new ConstraintChecker().checkConstraints();
			typeClash.log.new ConstraintChecker().checkConstraints();
		}));

		Model componentClash = new Model();
		// Logger now shares its name with the interface type Log, so checks 2 and 3 both fail.
		componentClash.logger.name = "Log";
		assertEquals(failed("invDistinctRepositoryNames2", componentClash.log) + failed("invDistinctRepositoryNames3", componentClash.logger), err(() -> {
			componentClash.log.new ConstraintChecker().checkConstraints();
			componentClash.logger.new ConstraintChecker().checkConstraints();
		}));
	}

	@Test
	public void interfaceIsProvidedXorRequired()
	{
		Model m = new Model();
		// logOut is now required by Client while still provided by Logger, and orphan has no owner
		// at all; the invariant fails for both.
		m.client.addRequiredInterfaces(m.logOut);
		Interface orphan = m.anInterface("orphan");
		assertEquals(failed("invProvidedXorRequired", m.logOut) + failed("invProvidedXorRequired", orphan), err(() -> {
			m.logOut.new ConstraintChecker().checkConstraints();
			orphan.new ConstraintChecker().checkConstraints();
		}));
	}

	@Test
	public void bindingJoinsInterfacesOfOneType()
	{
		Model m = new Model();
		m.logOut.setInterfaceType(new InterfaceType());
		// Only the compatibility check is called, so no other binding invariant runs on the
		// changed assembly.
		assertEquals(failed("invCompatibleInterfaces", m.assembly), err(() -> m.assembly.new ConstraintChecker().check_CCMM_Architecture_Binding_invCompatibleInterfaces()));
	}

	@Test
	public void assemblyJoinsTwoComponents()
	{
		Model m = new Model();
		// logIn is now required by Logger, the same component type that provides logOut, so an
		// assembly between them joins a component to itself.
		m.logger.addRequiredInterfaces(m.logIn);
		AssemblyBinding selfBinding = m.bind(new AssemblyBinding(), m.logIn, m.logOut);
		assertEquals(failed("invValidAssembly", selfBinding), err(() -> selfBinding.new ConstraintChecker().checkConstraints()));
	}

	@Test
	public void delegationGoesInwardOnProvidedOrOutwardOnRequired()
	{
		Model m = new Model();
		// From the inner logIn outward to System's required systemNeed is allowed, so only the
		// second binding fails; it joins two inner interfaces.
		DelegationBinding outward = m.bind(new DelegationBinding(), m.logIn, m.systemNeed);
		DelegationBinding neither = m.bind(new DelegationBinding(), m.logOut, m.logIn);
		assertEquals(failed("invValidDelegation", neither), err(() -> {
			outward.new ConstraintChecker().checkConstraints();
			neither.new ConstraintChecker().checkConstraints();
		}));
	}
}
