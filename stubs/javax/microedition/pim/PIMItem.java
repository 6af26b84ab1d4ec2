/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), the phone's own contacts service, which
 * MicroEmulator does not have: one item of a PIM list, with values per field.
 */
package javax.microedition.pim;

public interface PIMItem {

    PIMList getPIMList();

    int countValues(int field);

    String getString(int field, int index);

    String[] getStringArray(int field, int index);

    int getAttributes(int field, int index);
}
