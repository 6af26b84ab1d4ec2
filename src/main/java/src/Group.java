package src;

import java.util.Vector;

public class Group
{
	private int id;
	private String name;
	/**
	 * Holds Recipient elements, one per number. The raw Vector does not check this, so callers
	 * must cast each element.
	 */
	private Vector numbers;

	public Group(){}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Recipient elements, one per number of the group's contacts
	public Vector getNumbers() {
		return numbers;
	}

	public void setNumbers(Vector numbers) {
		this.numbers = numbers;
	}
}
