// Stand-in for the online speech SDK: thrown on no network.
package b.a.b;

public class d extends Exception {
}
