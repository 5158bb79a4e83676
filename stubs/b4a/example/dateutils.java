// Stands in for the B4X library module DateUtils (outside code): the app's modules only name it as
// a field type, so it is an empty code module.
package b4a.example;

public class dateutils {
}
