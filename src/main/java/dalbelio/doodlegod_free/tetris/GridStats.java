/*
 * Named integer values backed by a HashMap; add overwrites any earlier value for the key, and get
 * returns null for unknown keys.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.HashMap;
import java.util.Map;

public class GridStats	{
	Map<String,Integer> m_gridStats = new HashMap<String,Integer>();
	public GridStats(){
		
	}
	public void clear(){
		m_gridStats.clear();
	}
	public boolean find(String name){
		Integer i = m_gridStats.get(name);
		return (i!=null);
	}
	public void add(String key,int val){
		m_gridStats.put(key, val);
	}
	public Integer get(String key){
		return m_gridStats.get(key);
	}
}
