// Stand-in for the online speech SDK: thrown on invalid API key.
package b.a.b;

public class c extends Exception {
}
