/*
 * Runs JUnit tests over workspace serialization and conversion. builderRegister attaches a
 * serializer to a GenericSaveLoadManager for each datatype class. The round-trip tests use two
 * managers: one backed by BinSerializer loads the first project of a binary workspace, and one
 * backed by XStreamSerializerWithMem writes that project's datatypes, so both get the same
 * registrations before their workspace is set. The remaining tests each pass an origin folder, a
 * destination folder and a dictionary file, all under the working directory, to
 * WorkspaceConverter32To33.convertWorkspace, and pass when no exception escapes.
 */
package test;

import addreactions4optflux.datatypes.AddReactionsSimulationResultBox;
import addreactions4optflux.datatypes.ReactionsDatabaseBox;
import addreactions4optflux.saveload.serializers.AddReactionsSimulationResultSerializer;
import addreactions4optflux.saveload.serializers.ReactionsDatabaseSerializer;

import efm4optflux.datatypes.EFMFluxDistribution;
import efm4optflux.datatypes.EFMResults;
import efm4optflux.datatypes.FilteredEFMResults;
import efm4optflux.saveload.serializers.EFMFluxDistSerializer;
import efm4optflux.saveload.serializers.EFMResultsSerializer;
import efm4optflux.saveload.serializers.FilteredEFMResultsSerializer;

import java.io.File;
import java.io.IOException;

import metabolicvisualizer.datatypes.LayoutBox;
import metabolicvisualizer.datatypes.celldesigner.CellDesignerLayoutBox;
import metabolicvisualizer.datatypes.overlaps.OmicsOverlapBox;
import metabolicvisualizer.datatypes.overlaps.OverlapBox;
import metabolicvisualizer.datatypes.simulationComparison.SimulationComparisonBox;
import metabolicvisualizer.saveload.serializers.CellDesignerLayoutBoxSerializer;
import metabolicvisualizer.saveload.serializers.LayoutBoxSerializer;
import metabolicvisualizer.saveload.serializers.OmicsOverlapBoxSerializer;
import metabolicvisualizer.saveload.serializers.OverlapBoxSerializer;
import metabolicvisualizer.saveload.serializers.SimulationComparisonBoxSerializer;

import mfa4optflux.datatypes.ExpMeasuredFluxesDatatype;
import mfa4optflux.datatypes.FluxRatioConstraintsDatatype;
import mfa4optflux.datatypes.methodresults.MFAClassicAlgebraResultBox;
import mfa4optflux.datatypes.methodresults.MFALPResultBox;
import mfa4optflux.datatypes.methodresults.MFANullSpaceResultBox;
import mfa4optflux.datatypes.methodresults.MFAParsimoniousResultBox;
import mfa4optflux.datatypes.methodresults.MFAQPResultBox;
import mfa4optflux.datatypes.methodresults.multipledistributions.MFAFvaResultBox;
import mfa4optflux.datatypes.methodresults.multipledistributions.MFARobustnessResultBox;
import mfa4optflux.datatypes.methodresults.multipledistributions.MFATightBoundsResultBox;
import mfa4optflux.saveload.serializers.ExpMeasuredFluxesSerializer;
import mfa4optflux.saveload.serializers.FluxRatioConstraintsSerializer;
import mfa4optflux.saveload.serializers.MFAAlgebraResultSerializer;
import mfa4optflux.saveload.serializers.MFAFvaResultSerializer;
import mfa4optflux.saveload.serializers.MFALPResultSerializer;
import mfa4optflux.saveload.serializers.MFANullSpaceResultSerializer;
import mfa4optflux.saveload.serializers.MFAParsimoniousResultSerializer;
import mfa4optflux.saveload.serializers.MFAQPResultSerializer;
import mfa4optflux.saveload.serializers.MFARobustnessResultSerializer;
import mfa4optflux.saveload.serializers.MFATightBoundsResultSerializer;

import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.CorruptProjectFileException;
import optflux.core.saveloadproject.GenericSaveLoadManager;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.BaseProjectS;
import optflux.core.saveloadproject.serializers.BinSerializer;
import optflux.core.saveloadproject.serializers.DebugBinSerializer;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;
import optflux.core.saveloadproject.serializers.XStreamSerializerWithMem;
import optflux.optimization.datatypes.StrainOptimizationResultDatatype;
import optflux.optimization.serializers.OptimizationSerializer;
import optflux.simulation.datatypes.EnvironmentalConditionsDataType;
import optflux.simulation.datatypes.ReferenceFluxDistributionDatatype;
import optflux.simulation.datatypes.algorithm.fva.FVASolutionDataType;
import optflux.simulation.datatypes.algorithm.fva.FluxLimitsSolutionDataType;
import optflux.simulation.datatypes.criticality.CriticalGenesDataType;
import optflux.simulation.datatypes.criticality.CriticalReactionsDataType;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;
import optflux.simulation.saveload.serializers.CriticalGenesSerializer;
import optflux.simulation.saveload.serializers.CriticalReactionsSerializer;
import optflux.simulation.saveload.serializers.EConditionsSerializator;
import optflux.simulation.saveload.serializers.FVASolutionSerializer;
import optflux.simulation.saveload.serializers.FluxLimitsSolutionSerializer;
import optflux.simulation.saveload.serializers.ReferenceFluxDistributionSerializer;
import optflux.simulation.saveload.serializers.SimulationResultSerializer;

import optfluxintegrationfiles.datatypes.regulatorynetwork.NodesValuesDataType;
import optfluxintegrationfiles.datatypes.regulatorynetwork.RegulatoryNetworkSimulationResultsBOX;
import optfluxintegrationfiles.datatypes.solutions.CriticalRegulatotyGenesBox;
import optfluxintegrationfiles.datatypes.solutions.IntegratedNetworkSimulationResultBox;
import optfluxintegrationfiles.datatypes.solutions.RegulatoryGeneKnockoutOptimizationResultBox;
import optfluxintegrationfiles.serializers.IntegratedModelProjectSerializer;
import optfluxintegrationfiles.serializers.integratedmodel.CriticalRegulatoryGenesResultsSerializer;
import optfluxintegrationfiles.serializers.integratedmodel.IntegratedModelSimulationResultsSerializer;
import optfluxintegrationfiles.serializers.integratedmodel.RegulatoryGenesOptimizationResultsSerializer;
import optfluxintegrationfiles.serializers.regulatorynetwork.NodesValuesDataTypeSerializer;
import optfluxintegrationfiles.serializers.regulatorynetwork.RegulatoryNetworkSimulationResultsSerializer;

import optknock4optflux.datatypes.OptKnockSolutionBox;
import optknock4optflux.serializer.OptKnockSolutionSerializer;

import org.junit.Assert;

import zenvonix.conversion.WorkspaceConverter32To33;

import simplification4optflux.datatypes.EquivalentFluxesBox;
import simplification4optflux.datatypes.FVAZeroFluxesBox;
import simplification4optflux.datatypes.ZeroFluxesBox;
import simplification4optflux.saveload.serializers.EquivalentFluxesSerializer;
import simplification4optflux.saveload.serializers.FVAZeroFluxesSerializer;
import simplification4optflux.saveload.serializers.ZeroFluxesSerializer;

import tna4optflux.datatypes.NetComparison;
import tna4optflux.datatypes.Networks;
import tna4optflux.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;
import tna4optflux.serializers.NetComparisonSerializer;
import tna4optflux.serializers.NetworkSerializer;
import tna4optflux.serializers.TwoSolutionsComparisonDataTypeSerializer;

/**
 * Holds no fields, and every test builds its own managers or converter, so tests share only files
 * on disk: xmlSerializationTest and workspaceSerializationTest both read workspaces/originalWS.
 */
public class SerializationUnitTests {
	
	/**
	 * Maps each datatype class to the builder that reads and writes it on the given manager,
	 * forty-two calls covering forty-one classes. Both managers in each round-trip test go through
	 * this one method, so a datatype added here is handled on the load side and the save side
	 * alike. A class left out gets no builder on that manager.
	 */
	protected void builderRegister(GenericSaveLoadManager manager) throws Exception {

		// Project is registered first with BaseProjectS; a second Project builder is registered
		// further down on the same manager, so keep the relative order of the two calls when
		// editing.
		manager.registerBuilder(Project.class, new BaseProjectS());
		// Simulation-side types: environmental conditions, steady-state results, critical genes
		// and reactions, flux limits, FVA, reference flux distributions and strain optimization
		// results.
		manager.registerBuilder(EnvironmentalConditionsDataType.class, new EConditionsSerializator());
		manager.registerBuilder(SteadyStateSimulationResultBox.class, new SimulationResultSerializer());
		manager.registerBuilder(CriticalGenesDataType.class, new CriticalGenesSerializer());
		manager.registerBuilder(CriticalReactionsDataType.class, new CriticalReactionsSerializer());
		manager.registerBuilder(FluxLimitsSolutionDataType.class, new FluxLimitsSolutionSerializer());
		manager.registerBuilder(FVASolutionDataType.class, new FVASolutionSerializer());
		manager.registerBuilder(ReferenceFluxDistributionDatatype.class, new ReferenceFluxDistributionSerializer());
		manager.registerBuilder(StrainOptimizationResultDatatype.class, new OptimizationSerializer());
		// Network types with their two kinds of comparison results; these three plus the nine
		// above are the same twelve that loadWSWithDebug registers by hand.
		manager.registerBuilder(Networks.class, new NetworkSerializer());
		manager.registerBuilder(TwoSolutionsComparisonDataType.class, new TwoSolutionsComparisonDataTypeSerializer());
		manager.registerBuilder(NetComparison.class, new NetComparisonSerializer());			
		// Reaction database boxes and the simulation results produced when reactions are added.
		manager.registerBuilder(ReactionsDatabaseBox.class, new ReactionsDatabaseSerializer());
		manager.registerBuilder(AddReactionsSimulationResultBox.class, new AddReactionsSimulationResultSerializer());			
		// EFM results, their filtered form and single EFM flux distributions.
		manager.registerBuilder(EFMResults.class, new EFMResultsSerializer());
		manager.registerBuilder(FilteredEFMResults.class, new FilteredEFMResultsSerializer());
		manager.registerBuilder(EFMFluxDistribution.class, new EFMFluxDistSerializer());
		// Layout boxes, both the CellDesigner form and the plain form, then the simulation
		// comparison and the two overlap boxes.
		manager.registerBuilder(CellDesignerLayoutBox.class, new CellDesignerLayoutBoxSerializer());
		manager.registerBuilder(LayoutBox.class, new LayoutBoxSerializer());
		manager.registerBuilder(SimulationComparisonBox.class, new SimulationComparisonBoxSerializer());
		manager.registerBuilder(OverlapBox.class, new OverlapBoxSerializer());
		manager.registerBuilder(OmicsOverlapBox.class, new OmicsOverlapBoxSerializer());		
		// MFA inputs, measured fluxes and flux ratio constraints, followed by one result box per
		// MFA method, each with its own serializer.
		manager.registerBuilder(ExpMeasuredFluxesDatatype.class, new ExpMeasuredFluxesSerializer());
		manager.registerBuilder(FluxRatioConstraintsDatatype.class, new FluxRatioConstraintsSerializer());
		manager.registerBuilder(MFALPResultBox.class, new MFALPResultSerializer());
		manager.registerBuilder(MFAQPResultBox.class, new MFAQPResultSerializer());
		manager.registerBuilder(MFATightBoundsResultBox.class, new MFATightBoundsResultSerializer());
		manager.registerBuilder(MFAParsimoniousResultBox.class, new MFAParsimoniousResultSerializer());
		manager.registerBuilder(MFAClassicAlgebraResultBox.class, new MFAAlgebraResultSerializer());
		manager.registerBuilder(MFAFvaResultBox.class, new MFAFvaResultSerializer());
		manager.registerBuilder(MFANullSpaceResultBox.class, new MFANullSpaceResultSerializer());
		manager.registerBuilder(MFARobustnessResultBox.class, new MFARobustnessResultSerializer());	
		// OptKnock solutions get a single builder.
		manager.registerBuilder(OptKnockSolutionBox.class, new OptKnockSolutionSerializer());
		// Second builder for Project.class, after BaseProjectS; which one applies to a Project is
		// decided inside registerBuilder and the manager.
		manager.registerBuilder(Project.class, new IntegratedModelProjectSerializer());
		// Regulatory network and integrated model results, node values and regulatory gene
		// knockout optimization results.
		manager.registerBuilder(RegulatoryNetworkSimulationResultsBOX.class, new RegulatoryNetworkSimulationResultsSerializer());
		manager.registerBuilder(IntegratedNetworkSimulationResultBox.class, new IntegratedModelSimulationResultsSerializer());
		manager.registerBuilder(CriticalRegulatotyGenesBox.class, new CriticalRegulatoryGenesResultsSerializer());
		manager.registerBuilder(NodesValuesDataType.class, new NodesValuesDataTypeSerializer());
		manager.registerBuilder(RegulatoryGeneKnockoutOptimizationResultBox.class, new RegulatoryGenesOptimizationResultsSerializer());
		// Simplification boxes: FVA zero fluxes, equivalent fluxes and zero fluxes close the list.
		manager.registerBuilder(FVAZeroFluxesBox.class, new FVAZeroFluxesSerializer());
		manager.registerBuilder(EquivalentFluxesBox.class, new EquivalentFluxesSerializer());
		manager.registerBuilder(ZeroFluxesBox.class, new ZeroFluxesSerializer());		
	}
	
	/**
	 * Round trip from a binary workspace at a fixed absolute path to an XML workspace in a sibling
	 * folder. The loaded Project object is the only thing handed from the reading manager to the
	 * writing one.
	 */
	@org.junit.Test
	public void loadWSWithBin() throws Exception {
				
		GenericSaveLoadManager binManager = new GenericSaveLoadManager(new BinSerializer());
		// Builders are registered before setWorkspace, so they are in place when the workspace is
		// opened and its projects are read.
		builderRegister(binManager);
		
		binManager.setWorkspace("/home/exampleuser/AllOptFluxWS/SerializationFolder/329WS");
		// Takes whichever project the returned collection yields first. On an empty workspace,
		// iterator().next() throws NoSuchElementException and the test errors. The cast to Project
		// assumes every entry is a Project.
		Project p = (Project) binManager.getAllProjects().iterator().next();
		
		// A separate manager with an XStream-backed serializer, needed because the output format
		// is chosen per manager at construction.
		GenericSaveLoadManager xmlManager = new GenericSaveLoadManager(new XStreamSerializerWithMem());
		builderRegister(xmlManager);
		
		xmlManager.setWorkspace("/home/exampleuser/AllOptFluxWS/SerializationFolder/329WSXml");
		// Writes every datatype the loaded project holds into the folder just set on the XML
		// manager.
		xmlManager.saveAllDatatypesFromProject(p);
		
	}
	
	public void loadWSWithDebug() throws Exception {
			
		GenericSaveLoadManager debugManager = new GenericSaveLoadManager(new DebugBinSerializer());
		debugManager.registerBuilder(Project.class, new BaseProjectS());
		debugManager.registerBuilder(EnvironmentalConditionsDataType.class, new EConditionsSerializator());
		debugManager.registerBuilder(SteadyStateSimulationResultBox.class, new SimulationResultSerializer());
		debugManager.registerBuilder(CriticalGenesDataType.class, new CriticalGenesSerializer());
		debugManager.registerBuilder(CriticalReactionsDataType.class, new CriticalReactionsSerializer());
		debugManager.registerBuilder(FluxLimitsSolutionDataType.class, new FluxLimitsSolutionSerializer());
		debugManager.registerBuilder(FVASolutionDataType.class, new FVASolutionSerializer());
		debugManager.registerBuilder(ReferenceFluxDistributionDatatype.class, new ReferenceFluxDistributionSerializer());
		debugManager.registerBuilder(StrainOptimizationResultDatatype.class, new OptimizationSerializer());
		debugManager.registerBuilder(Networks.class, new NetworkSerializer());
		debugManager.registerBuilder(TwoSolutionsComparisonDataType.class, new TwoSolutionsComparisonDataTypeSerializer());
		debugManager.registerBuilder(NetComparison.class, new NetComparisonSerializer());	
						
		debugManager.setWorkspace("/home/exampleuser/AllOptFluxWS/SerializationFolder/329WS");
		// Prints the collection's toString, so what appears depends on how the returned collection
		// and its projects render themselves.
		System.out.println(debugManager.getAllProjects());
		
	}
	
	/**
	 * Same round trip as loadWSWithBin, but with paths relative to the working directory: reads
	 * workspaces/originalWS in binary form and writes workspaces/serializedWS as XML. Any
	 * exception is turned into an assertion failure instead of escaping.
	 */
	@org.junit.Test
	public void xmlSerializationTest() {
		
		try{			
			GenericSaveLoadManager binManager = new GenericSaveLoadManager(new BinSerializer());
			builderRegister(binManager);
			
			// new File("").getAbsolutePath() resolves to the JVM's working directory. For example,
			// a run from /proj reads /proj/workspaces/originalWS, so the test must start in the
			// folder that holds workspaces/.
			File thisFolder = new File("");		
			binManager.setWorkspace(thisFolder.getAbsolutePath() + "/workspaces/originalWS");
			Project p = (Project) binManager.getAllProjects().iterator().next();
			
			GenericSaveLoadManager xmlManager = new GenericSaveLoadManager(new XStreamSerializerWithMem());
			builderRegister(xmlManager);
			
			// Prints that working directory, which shows where both workspace paths were resolved
			// when the test fails.
			System.out.println(thisFolder.getAbsolutePath());
			xmlManager.setWorkspace(thisFolder.getAbsolutePath() + "/workspaces/serializedWS");
			xmlManager.saveAllDatatypesFromProject(p);
		
		}catch (Exception e){
			// The stack trace is printed first because the assertion below reports only
			// getMessage(), which may be null and carries no trace.
			e.printStackTrace();
			// always fails, reporting the exception message
			Assert.assertEquals(e.getMessage(), true, false);
		}
				
	}
	
	/**
	 * Converts the MFA workspace into mfaWSDestiny. Any exception fails the test.
	 */
	@org.junit.Test
	public void mfaSerializationTest() throws Exception {
		
		// Every conversion test from here on follows one pattern. A fresh converter gets the
		// origin folder, the destination folder, the flag true and the file named dictionary in
		// the working directory. The test passes when convertWorkspace returns.
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		// Paths are built from the working directory exactly as in xmlSerializationTest, so these
		// tests also depend on where the run starts.
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		// Origin and destination differ only in the Original and Destiny suffixes, and every
		// conversion test shares the same dictionary file.
		String wsOriginPath = thisFolderString + "/workspaces/mfaWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/mfaWSDestiny");

		// Catching a checked exception the try block cannot throw does not compile. So for every
		// checked type in this multi-catch, convertWorkspace must be able to throw it.
		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			// Rethrows the caught exception unchanged. The outcome is the same as with no try
			// block, and JUnit reports the exception as the test error.
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/addReactionWSOriginal into addReactionWSDestiny with the shared
	 * dictionary and the flag true.
	 */
	@org.junit.Test
	public void addReactionSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/addReactionWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/addReactionWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/regulatoryWSOriginal into regulatoryWSDestiny through the same converter
	 * call.
	 */
	@org.junit.Test
	public void regulatorySerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/regulatoryWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/regulatoryWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/layoutWSOriginal into layoutWSDestiny through the same converter call.
	 */
	@org.junit.Test
	public void layoutSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/layoutWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/layoutWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/efmWSOriginal into efmWSDestiny through the same converter call.
	 */
	@org.junit.Test
	public void efmSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/efmWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/efmWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/coreSimOptWSOriginal into coreSimOptWSDestiny through the same converter
	 * call.
	 */
	@org.junit.Test
	public void coreSimOptSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/coreSimOptWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/coreSimOptWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}

	/**
	 * Converts workspaces/originalWS, the same folder xmlSerializationTest loads, into
	 * newWSSerialized. Changing or removing that origin folder affects both tests.
	 */
	@org.junit.Test
	public void workspaceSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/originalWS";
		File destinyFolder = new File(thisFolderString + "/workspaces/newWSSerialized");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/tnaWSOriginal into tnaWSDestiny through the same converter call.
	 */
	@org.junit.Test
	public void workspaceTNASerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/tnaWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/tnaWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/windowsOriginal into windowsDestiny. Its folder names break the
	 * Original/Destiny-with-WS naming the other conversion tests use.
	 */
	@org.junit.Test
	public void workspaceWindSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/windowsOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/windowsDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}	
	}
	
	/**
	 * Converts workspaces/omicsWSOriginal into omicsWSDestiny through the same converter call.
	 */
	@org.junit.Test
	public void workspaceOmicsSerializationTest() throws Exception {
		
		WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33(); 
		
		File thisFolder = new File("");	
		String thisFolderString = thisFolder.getAbsolutePath();
		
		String wsOriginPath = thisFolderString + "/workspaces/omicsWSOriginal";
		File destinyFolder = new File(thisFolderString + "/workspaces/omicsWSDestiny");

		try {
			wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder, true, new File(thisFolderString+"/dictionary"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			// As in every conversion test, the rethrown exception reaches JUnit unchanged and
			// marks the test as errored.
			throw e;
		}	
	}
}
