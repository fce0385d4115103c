// Stand-in for the online speech SDK: thrown on service busy.
package b.a.b;

public class b_2 extends Exception {
}
