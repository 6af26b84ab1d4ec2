/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), the phone's own contacts service, which
 * MicroEmulator does not have. Its one contact list is read from a plain text file, named by the
 * system property pim.contacts (default stubs/contacts.txt), one contact a line:
 *
 *   formatted name|family name|given name|nickname|groups|numbers
 *
 * groups are separated by commas; numbers too, each NUMBER or NUMBER:attr+attr with attr one of
 * asst, auto, fax, home, mobile, other, pager, work. Empty parts are absent values; lines that
 * start with # are comments. A missing file is an empty address book.
 */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

public class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int READ_ONLY = 1;

    private static final String LIST_NAME = "Contacts";
    private static final String[] ATTR_NAMES = {"asst", "auto", "fax", "home", "mobile", "other", "pager", "work"};
    private static final int[] ATTR_FLAGS = {Contact.ATTR_ASST, Contact.ATTR_AUTO, Contact.ATTR_FAX, Contact.ATTR_HOME,
        Contact.ATTR_MOBILE, Contact.ATTR_OTHER, Contact.ATTR_PAGER, Contact.ATTR_WORK};

    private static PIM instance;

    private PIM() {
    }

    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new PIM();
        }
        return instance;
    }

    public String[] listPIMLists(int pimListType) {
        return pimListType == CONTACT_LIST ? new String[]{LIST_NAME} : new String[0];
    }

    public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
        if (!LIST_NAME.equals(name)) {
            throw new PIMException("No list " + name);
        }
        return openPIMList(pimListType, mode);
    }

    /**
     * The mode is never checked in this stub, unlike JSR-75, which rejects a mode other than
     * READ_ONLY, WRITE_ONLY or READ_WRITE with IllegalArgumentException.
     */
    public PIMList openPIMList(int pimListType, int mode) throws PIMException {
        if (pimListType != CONTACT_LIST) {
            throw new PIMException("Only the contact list is supported");
        }
        FileContactList list = new FileContactList();
        File file = new File(System.getProperty("pim.contacts", "stubs/contacts.txt"));
        if (!file.exists()) {
            return list;
        }
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().length() > 0 && !line.trim().startsWith("#")) {
                        list.add(parse(list, line));
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException ex) {
            throw new PIMException("Cannot read " + file + ": " + ex.getMessage());
        }
        return list;
    }

    private static FileContact parse(FileContactList list, String line) throws PIMException {
        String[] parts = split(line, '|');
        if (parts.length != 6) {
            throw new PIMException("A contact needs 6 parts: " + line);
        }
        FileContact contact = new FileContact(list);
        contact.formattedName = value(parts[0]);
        String family = value(parts[1]);
        String given = value(parts[2]);
        if (family != null || given != null) {
            contact.name = new String[]{family, given};
        }
        contact.nickname = value(parts[3]);
        String[] groups = split(parts[4], ',');
        for (int i = 0; i < groups.length; i++) {
            if (value(groups[i]) != null) {
                contact.groups.addElement(value(groups[i]));
            }
        }
        String[] numbers = split(parts[5], ',');
        for (int i = 0; i < numbers.length; i++) {
            String entry = numbers[i].trim();
            if (entry.length() == 0) {
                continue;
            }
            int colon = entry.indexOf(':');
            int attributes = 0;
            if (colon >= 0) {
                String[] attrs = split(entry.substring(colon + 1), '+');
                for (int a = 0; a < attrs.length; a++) {
                    attributes |= attribute(attrs[a].trim().toLowerCase());
                }
                entry = entry.substring(0, colon).trim();
            }
            contact.numbers.addElement(entry);
            contact.attributes.addElement(new Integer(attributes));
        }
        return contact;
    }

    private static int attribute(String name) throws PIMException {
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            if (ATTR_NAMES[i].equals(name)) {
                return ATTR_FLAGS[i];
            }
        }
        throw new PIMException("Unknown number attribute: " + name);
    }

    private static String value(String part) {
        String v = part.trim();
        return v.length() == 0 ? null : v;
    }

    private static String[] split(String text, char separator) {
        Vector parts = new Vector();
        int start = 0;
        int next;
        while ((next = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, next));
            start = next + 1;
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    private static class FileContactList implements ContactList {

        private final Vector contacts = new Vector();
        private final Vector categories = new Vector();

        void add(FileContact contact) {
            contacts.addElement(contact);
            for (int i = 0; i < contact.groups.size(); i++) {
                if (!categories.contains(contact.groups.elementAt(i))) {
                    categories.addElement(contact.groups.elementAt(i));
                }
            }
        }

        public Enumeration items() {
            return contacts.elements();
        }

        /**
         * A null category matches no contact in this stub, while in JSR-75 null
         * (PIMList.UNCATEGORIZED) asks for the items that are in no category.
         */
        public Enumeration itemsByCategory(String category) {
            Vector found = new Vector();
            for (int i = 0; i < contacts.size(); i++) {
                FileContact contact = (FileContact) contacts.elementAt(i);
                if (contact.groups.contains(category)) {
                    found.addElement(contact);
                }
            }
            return found.elements();
        }

        /**
         * Closing only empties the list here, so later calls give empty results, unlike JSR-75,
         * where calls on a closed list throw PIMException.
         */
        public void close() {
            contacts.removeAllElements();
            categories.removeAllElements();
        }

        public String[] getCategories() {
            String[] result = new String[categories.size()];
            categories.copyInto(result);
            return result;
        }

        public boolean isSupportedField(int field) {
            return field == Contact.FORMATTED_NAME || field == Contact.NAME || field == Contact.NICKNAME || field == Contact.TEL;
        }

        public String getAttributeLabel(int attribute) {
            for (int i = 0; i < ATTR_FLAGS.length; i++) {
                if (ATTR_FLAGS[i] == attribute) {
                    return "(" + ATTR_NAMES[i].substring(0, 1).toUpperCase() + ATTR_NAMES[i].substring(1) + ")";
                }
            }
            throw new IllegalArgumentException("Not an attribute: " + attribute);
        }
    }

    private static class FileContact implements Contact {

        private final PIMList list;
        String formattedName;
        String[] name;
        String nickname;
        final Vector groups = new Vector();
        final Vector numbers = new Vector();
        final Vector attributes = new Vector();

        FileContact(PIMList list) {
            this.list = list;
        }

        public PIMList getPIMList() {
            return list;
        }

        public int countValues(int field) {
            switch (field) {
                case FORMATTED_NAME:
                    return formattedName == null ? 0 : 1;
                case NAME:
                    return name == null ? 0 : 1;
                case NICKNAME:
                    return nickname == null ? 0 : 1;
                case TEL:
                    return numbers.size();
                // Any other field counts 0 values in this stub, unlike JSR-75, which throws
                // UnsupportedFieldException for a field the list does not support.
                default:
                    return 0;
            }
        }

        public String getString(int field, int index) {
            if (index < 0 || index >= countValues(field)) {
                throw new IndexOutOfBoundsException("No value " + index + " of field " + field);
            }
            switch (field) {
                case FORMATTED_NAME:
                    return formattedName;
                case NICKNAME:
                    return nickname;
                case TEL:
                    return (String) numbers.elementAt(index);
                default:
                    throw new IllegalArgumentException("Not a string field: " + field);
            }
        }

        public String[] getStringArray(int field, int index) {
            if (field != NAME) {
                throw new IllegalArgumentException("Not a string array field: " + field);
            }
            if (index < 0 || index >= countValues(field)) {
                throw new IndexOutOfBoundsException("No value " + index + " of field " + field);
            }
            return new String[]{name[0], name[1]};
        }

        public int getAttributes(int field, int index) {
            if (field != TEL) {
                // A field other than TEL gives 0 here whatever the index, unlike JSR-75, which
                // throws IndexOutOfBoundsException when the field has no value at that index.
                return 0;
            }
            return ((Integer) attributes.elementAt(index)).intValue();
        }
    }
}
