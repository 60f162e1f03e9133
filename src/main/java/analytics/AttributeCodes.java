package analytics;

import d3.b_2;

public class AttributeCodes {
	/**
	 * Every code starts as an empty string rather than null.
	 */
	@b_2(name = "CA") public String caCode = "";
	@b_2(name = "WG") public String wgCode = "";
	@b_2(name = "PI") public String piCode = "";
	@b_2(name = "AO") public String aoCode = "";
	@b_2(name = "SE") public String seCode = "";
	@b_2(name = "FT") public String ftCode = "";

	public String getAoCode() {
		return aoCode;
	}
}
