package utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A list of strings kept as one string (JSON), so that any name, commas included, reads back.
 */
public class StringUtils
{
	public static String genStringList(ArrayList<String> list)
	{
		return new Gson().toJson(list);
	}

	/**
	 * Text that does not parse gives an empty list.
	 */
	public static ArrayList<String> getListByString(String s)
	{
		try
		{
			ArrayList<String> list = new Gson().fromJson(s, new TypeToken<ArrayList<String>>() {}.getType());
			return list == null ? new ArrayList<>() : list;
		}
		catch (JsonParseException e)
		{
			return new ArrayList<>();
		}
	}
}
