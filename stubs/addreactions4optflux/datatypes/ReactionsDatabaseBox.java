// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package addreactions4optflux.datatypes;

public class ReactionsDatabaseBox {
}
