// Stand-in for the B4X collections library module; the app names it as a type only.
package com.raltezo.sisee;

public class b4xcollections {
}
