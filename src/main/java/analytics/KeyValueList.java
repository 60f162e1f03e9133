/*
 * Plain bean holding a list of string key/value pairs, with getters and setters and no JSON
 * annotations; items stays null until setItems is called or the field is assigned.
 */
package analytics;

import java.util.ArrayList;

public class KeyValueList {
	public ArrayList<KeyValue> items;

	public static class KeyValue {
		public String key;
		public String value;

		public String getKey() {
			return this.key;
		}

		public String getValue() {
			return this.value;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public ArrayList<KeyValue> getItems() {
		return this.items;
	}

	public void setItems(ArrayList<KeyValue> items) {
		this.items = items;
	}
}
