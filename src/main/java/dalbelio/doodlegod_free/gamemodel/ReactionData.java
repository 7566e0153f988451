/*
 * Holds one combination rule: the two input element names e1 and e2 and up to three result names
 * r1 to r3, plus a special flag.
 */
package dalbelio.doodlegod_free.gamemodel;

public class ReactionData {
public String e1;
public String e2;
public String r1 ;
public String r2 ;
public String r3 ;
public boolean special;
/**
 * Empty strings rather than null let callers compare fields with equals without null checks;
 * special stays false.
 */
public ReactionData() {
	e1 ="";e2="";  r1 = ""; r2 = ""; r3 = "";
}
public ReactionData(ReactionData r)
{
	e1 = r.e1; e2=r.e2; r1 = r.r1; r2 = r.r2; r3 = r.r3;special=r.special;
}
public ReactionData(String _e1, String _e2, String _r1, String _r2, String _r3)
{
	e1 = _e1; e2=_e2; r1 = _r1; r2 = _r2; r3 = _r3;
}
};
