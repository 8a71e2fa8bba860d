/*
 * Assembles a small component model in one repository and prints which component types provide the
 * Logging interface type. The model has the component types Logger, Client and System, an
 * architecture inside System holding a part of each of the first two, and one assembly and one
 * delegation binding. Each object is then checked by an inner ConstraintChecker bound to it, which
 * prints nothing while its invariants hold. A second component type named Client is then added,
 * and its check prints the name clash to standard error.
 */
import CCMM.Architecture.Architecture;
import CCMM.Architecture.AssemblyBinding;
import CCMM.Architecture.Component;
import CCMM.Architecture.DelegationBinding;
import CCMM.Basic.Type;
import CCMM.Core.ComponentType;
import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;
import CCMM.Core.Operation;
import CCMM.Core.Parameter;
import CCMM.Core.ParameterSort;
import CCMM.InterfaceSpecification.Postcondition;
import CCMM.InterfaceSpecification.Precondtion;
import CCMM.Repository.Repository;

/**
 * Builds a small component model, runs every ConstraintChecker on it (silent when it holds), then
 * makes one mistake and shows the check that reports it on standard error.
 */
public class Example
{
	public static void main(String[] args)
	{
		Repository repository = new Repository();
		Type text = new Type();
		text.name = "Text";
		repository.addTypes(text);

		InterfaceType logging = new InterfaceType();
		logging.name = "Logging";
		// The link to a repository can be set from either end; here the interface type sets it,
		// while the type above is added from the repository's side.
		logging.setRepository(repository);
		Operation log = new Operation();
		log.name = "log";
		log.setReturnType(text);
		Parameter message = new Parameter();
		message.name = "message";
		message.sort = ParameterSort.in;
		message.setType(text);
		log.addParameters(message);
		// The conditions are joined to the operation from their own side, which also enters them
		// in the operation's collections.
		Precondtion pre = new Precondtion();
		pre.name = "messageNotEmpty";
		pre.setOperation(log);
		Postcondition post = new Postcondition();
		post.name = "messageStored";
		post.setOperation(log);
		logging.addOperations(log);

		ComponentType logger = componentType(repository, "Logger");
		Interface logOut = anInterface("logOut", logging);
		logger.addProvidedInterfaces(logOut);
		ComponentType client = componentType(repository, "Client");
		Interface logIn = anInterface("logIn", logging);
		client.addRequiredInterfaces(logIn);
		ComponentType system = componentType(repository, "System");
		Interface systemLog = anInterface("systemLog", logging);
		system.addProvidedInterfaces(systemLog);

		Architecture architecture = new Architecture();
		// The architecture becomes System's inner structure, so the delegation below can lead from
		// System's own systemLog to the inner logger part's logOut.
		system.setArchitecture(architecture);
		Component loggerPart = new Component();
		loggerPart.name = "logger";
		loggerPart.setComponentType(logger);
		architecture.addComponents(loggerPart);
		Component clientPart = new Component();
		clientPart.name = "client";
		clientPart.setComponentType(client);
		// The client part joins from its own side, while the logger part was added from the
		// architecture's side; both ways link the two ends.
		clientPart.setArchitecture(architecture);
		AssemblyBinding assembly = new AssemblyBinding();
		assembly.setFrom(logIn);
		assembly.setTo(logOut);
		architecture.addBindings(assembly);
		DelegationBinding delegation = new DelegationBinding();
		delegation.setFrom(systemLog);
		delegation.setTo(logOut);
		delegation.setArchitecture(architecture);

		System.out.println("Component types providing " + logging.name + ":");
		// The query returns an untyped collection, hence Object and the cast; Client only requires
		// Logging, so only Logger and System are listed.
		for (Object provider : repository.componentTypesWithProvidedInterfaceType(logging))
		{
			System.out.println("  " + ((ComponentType) provider).name);
		}

		// The checker is an inner class, so each one is created through the object whose
		// invariants it checks.
		text.new ConstraintChecker().checkConstraints();
		logging.new ConstraintChecker().checkConstraints();
		for (ComponentType componentType : new ComponentType[] { logger, client, system })
		{
			componentType.new ConstraintChecker().checkConstraints();
		}
		for (Interface anInterface : new Interface[] { logOut, logIn, systemLog })
		{
			anInterface.new ConstraintChecker().checkConstraints();
		}
		assembly.new ConstraintChecker().checkConstraints();
		delegation.new ConstraintChecker().checkConstraints();
		System.out.println("The model holds every invariant.");

		System.out.println("A second component type named Client; its check reports:");
		ComponentType duplicate = componentType(repository, "Client");
		// Only the new component type is checked, so one failure of invDistinctRepositoryNames3 is
		// printed, though the first Client now clashes too.
		duplicate.new ConstraintChecker().checkConstraints();
	}

	/**
	 * Registering in the repository puts the component type within reach of the repository-wide
	 * name check.
	 */
	private static ComponentType componentType(Repository repository, String name)
	{
		ComponentType componentType = new ComponentType();
		componentType.name = name;
		repository.addComponentTypes(componentType);
		return componentType;
	}

	/**
	 * The interface gets a type but no owner; the caller attaches it as provided or required.
	 */
	private static Interface anInterface(String name, InterfaceType interfaceType)
	{
		Interface anInterface = new Interface();
		anInterface.name = name;
		anInterface.setInterfaceType(interfaceType);
		return anInterface;
	}
}
