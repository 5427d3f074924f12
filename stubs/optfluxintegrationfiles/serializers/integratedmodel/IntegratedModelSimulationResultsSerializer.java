// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optfluxintegrationfiles.serializers.integratedmodel;

public class IntegratedModelSimulationResultsSerializer {
}
