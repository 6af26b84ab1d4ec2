package src;

public class Sender
{
	private String id;
	private String name;

	public Sender(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString(){
		// The stored sender record: the id, "$@$", then the name, for example "1$@$Sender1".
		return id + "$@$" + name;
	}

	/**
	 * Splits at the first "$@$", so a name may contain the mark but an id may not. A record
	 * without the mark makes indexOf return -1, and substring then throws.
	 */
	public static Sender get_sender(String record){
		int mark = record.indexOf("$@$");
		return new Sender(record.substring(0, mark), record.substring(mark + 3));
	}
}
