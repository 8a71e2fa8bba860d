package CCMM;

import CCMM.Architecture.Architecture;
import CCMM.Architecture.AssemblyBinding;
import CCMM.Architecture.Binding;
import CCMM.Architecture.Component;
import CCMM.Architecture.DelegationBinding;
import CCMM.Basic.Type;
import CCMM.Core.ComponentType;
import CCMM.Core.Interface;
import CCMM.Core.InterfaceType;
import CCMM.Repository.Repository;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * A model on which every invariant holds: Logger provides logOut, Client requires logIn, and
 * System (providing systemLog, requiring systemNeed, all of type Log) holds a component of each,
 * with an assembly from logIn to logOut and a delegation from systemLog to logOut.
 */
class Model
{
	/**
	 * Fields start up in the order written, so repository, log and architecture must come before
	 * the helpers that use them.
	 */
	final Repository repository = new Repository();
	final Type text = new Type();
	final InterfaceType log = new InterfaceType();
	final ComponentType logger = componentType("Logger");
	final ComponentType client = componentType("Client");
	final ComponentType system = componentType("System");
	final Interface logOut = anInterface("logOut");
	final Interface logIn = anInterface("logIn");
	final Interface systemLog = anInterface("systemLog");
	final Interface systemNeed = anInterface("systemNeed");
	final Architecture architecture = new Architecture();
	/**
	 * The parts are left without names.
	 */
	final Component loggerPart = component(logger);
	final Component clientPart = component(client);
	final AssemblyBinding assembly = new AssemblyBinding();
	final DelegationBinding delegation = new DelegationBinding();

	Model()
	{
		text.name = "Text";
		repository.addTypes(text);
		log.name = "Log";
		repository.addInterfaceTypes(log);
		logger.addProvidedInterfaces(logOut);
		client.addRequiredInterfaces(logIn);
		system.addProvidedInterfaces(systemLog);
		system.addRequiredInterfaces(systemNeed);
		// The components were already added while the fields started up, so this only links system
		// and its architecture.
		system.setArchitecture(architecture);
		bind(assembly, logIn, logOut);
		bind(delegation, systemLog, logOut);
	}

	ComponentType componentType(String name)
	{
		ComponentType componentType = new ComponentType();
		componentType.name = name;
		repository.addComponentTypes(componentType);
		return componentType;
	}

	Interface anInterface(String name)
	{
		Interface anInterface = new Interface();
		anInterface.name = name;
		anInterface.setInterfaceType(log);
		return anInterface;
	}

	Component component(ComponentType componentType)
	{
		Component component = new Component();
		component.setComponentType(componentType);
		architecture.addComponents(component);
		return component;
	}

	<B extends Binding> B bind(B binding, Interface from, Interface to)
	{
		binding.setFrom(from);
		binding.setTo(to);
		// This adds the binding to the architecture's bindings too.
		binding.setArchitecture(architecture);
		return binding;
	}

	/** What the checks run by the given code print to standard error. */
	static String err(Runnable checks)
	{
		PrintStream old = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard error is swapped for the whole program, so checks run meanwhile on other
		// threads would be captured as well.
		System.setErr(new PrintStream(out, true));
		try
		{
			checks.run();
		}
		finally
		{
			// The old stream is restored even when a check throws.
			System.setErr(old);
		}
		// The bytes are decoded with the default charset.
		return out.toString();
	}

	/** The line that a failed invariant prints. */
	static String failed(String invariant, Object object)
	{
		// The object prints through its toString, so the expected line must name the very object
		// that was checked. lineSeparator matches what println writes on any platform.
		return "invariant '" + invariant + "' failed for object " + object + System.lineSeparator();
	}
}
