/* Stub server: one part's endpoints and state (see StubServer). */
package stubserver;

public interface Part {
    void register(StubServer server);
}
