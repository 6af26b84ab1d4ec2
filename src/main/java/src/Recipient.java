/*
 * Holds a contact's name and phone number as a plain bean, filled through setters after the
 * no-argument constructor.
 */
package src;

public class Recipient
{
	private String name;
	private String number;

	public Recipient(){}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
