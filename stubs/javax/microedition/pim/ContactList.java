/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), the phone's own contacts service, which
 * MicroEmulator does not have: the list of the phone's contacts.
 */
package javax.microedition.pim;

public interface ContactList extends PIMList {
}
