// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optfluxintegrationfiles.serializers.regulatorynetwork;

public class RegulatoryNetworkSimulationResultsSerializer {
}
