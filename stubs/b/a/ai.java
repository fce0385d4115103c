// Stand-in for the online speech SDK: the playback listener that callers extend.
package b.a;

public abstract class ai {
    /** Playback finished. */
    public abstract void a();

    /** Playback failed. */
    public abstract void a(Exception e);

    /** Playback stopped. */
    public abstract void b();

    /** Playback started. */
    public abstract void c();

    /** Playback cancelled. */
    public abstract void d();
}
