/* Stub server: answers one endpoint (see StubServer). */
package stubserver;

public interface Handler {
    Reply handle(Req req) throws Exception;
}
