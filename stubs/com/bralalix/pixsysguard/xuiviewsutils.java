// Stands in for the B4X library module xuiviewsutils, which B4A compiles into the app's package (outside
// code): the app's modules only name it as a field type, so it is an empty code module.
package com.bralalix.pixsysguard;

public class xuiviewsutils {
}
