/*
 * Carries six string codes bound by fastjson to two-letter JSON keys; each starts as an empty
 * string instead of null, and only the "AO" code has a getter.
 */
package analytics;

import com.alibaba.fastjson.annotation.JSONField;

public class AttributeCodes {
	@JSONField(name = "CA") public String caCode = "";
	@JSONField(name = "WG") public String wgCode = "";
	@JSONField(name = "PI") public String piCode = "";
	@JSONField(name = "AO") public String aoCode = "";
	@JSONField(name = "SE") public String seCode = "";
	@JSONField(name = "FT") public String ftCode = "";

	public String getAoCode() {
		return aoCode;
	}
}
