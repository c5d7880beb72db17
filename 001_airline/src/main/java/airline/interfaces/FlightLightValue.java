/*
 * Serializable value holder for a flight's id, name and UTC departure and arrival times. A
 * per-field flag records whether each field has been assigned. pk mirrors flightId: the
 * constructors, setFlightId and setPrimaryKey keep them the same. Equality needs both sides to
 * have an assigned id and then matches id, name and both times; hashCode mixes the same four
 * fields.
 */
package airline.interfaces;

import java.io.Serializable;
import java.sql.Timestamp;

public class FlightLightValue implements Serializable {
	public FlightLightValue () {
	}
	
	/**
	 * Marks all four fields as set even when an argument is null, so the result has identity for
	 * equals.
	 */
	public FlightLightValue (Integer key,String name,Timestamp departureUtc,Timestamp arrivalUtc) {
		this.flightId = key;
		flightIdHasBeenSet = true;
		this.name = name;
		nameHasBeenSet = true;
		this.departureUtc = departureUtc;
		departureUtcHasBeenSet = true;
		this.arrivalUtc = arrivalUtc;
		arrivalUtcHasBeenSet = true;
		pk = getFlightId();
	}
	
	/**
	 * Copies the other object's field values but sets every flag to true, whatever the other
	 * object's flags were.
	 */
	public FlightLightValue (FlightLightValue otherValue) {
		this.flightId = otherValue.flightId;
		flightIdHasBeenSet = true;
		this.name = otherValue.name;
		nameHasBeenSet = true;
		this.departureUtc = otherValue.departureUtc;
		departureUtcHasBeenSet = true;
		this.arrivalUtc = otherValue.arrivalUtc;
		arrivalUtcHasBeenSet = true;
		pk = getFlightId();
	}
	
	/**
	 * Kept equal to flightId by every method that writes either one.
	 */
	private Integer pk;
	
	public Integer getPrimaryKey() {
		return pk;
	}
	
	/**
	 * Delegates to setFlightId, which also marks the id as set.
	 */
	public void setPrimaryKey(Integer pk) {
		this.pk = pk;
		this.setFlightId(pk);
	}
	
	private Integer flightId;
	/**
	 * False until a value-taking constructor or setFlightId runs; hasIdentity reads it.
	 */
	private boolean flightIdHasBeenSet=false;
	
	public Integer getFlightId() {
		return flightId;
	}
	
	/**
	 * Also overwrites pk, so the key follows the id.
	 */
	public void setFlightId(Integer newFlightId) {
		this.flightId = newFlightId;
		flightIdHasBeenSet=true;
		pk = flightId;
	}
	
	public boolean flightIdHasBeenSet() {
		return flightIdHasBeenSet;
	}
	
	private String name;
	private boolean nameHasBeenSet=false;
	
	public String getName() {
		return name;
	}
	
	public void setName(String newName) {
		this.name = newName;
		nameHasBeenSet=true;
	}
	
	public boolean nameHasBeenSet() {
		return nameHasBeenSet;
	}
	
	private Timestamp departureUtc;
	private boolean departureUtcHasBeenSet=false;
	
	public Timestamp getDepartureUtc() {
		return departureUtc;
	}
	
	public void setDepartureUtc(Timestamp newDepartureUtc) {
		this.departureUtc = newDepartureUtc;
		departureUtcHasBeenSet=true;
	}
	
	public boolean departureUtcHasBeenSet() {
		return departureUtcHasBeenSet;
	}
	
	private Timestamp arrivalUtc;
	private boolean arrivalUtcHasBeenSet=false;
	
	public Timestamp getArrivalUtc() {
		return arrivalUtc;
	}
	
	public void setArrivalUtc(Timestamp newArrivalUtc) {
		this.arrivalUtc = newArrivalUtc;
		arrivalUtcHasBeenSet=true;
	}
	
	public boolean arrivalUtcHasBeenSet() {
		return arrivalUtcHasBeenSet;
	}
	

	public String toString() {
		StringBuffer str = new StringBuffer("{");
		str.append("flightId=" + getFlightId() + " " + "name=" + getName() + " " + "departureUtc=" + getDepartureUtc() + " " + "arrivalUtc=" + getArrivalUtc());
		str.append('}');
		return str.toString();
	}
	
	protected boolean hasIdentity() {
		return flightIdHasBeenSet;
	}
	
	/**
	 * A default-constructed object equals only itself. Otherwise both sides need an assigned id.
	 * Two objects with id 7 and names A and B still differ, because isIdentical compares the
	 * remaining fields.
	 */
	public boolean equals(Object that) {
		boolean isEqual = false;
		if (this == that) {
			isEqual = true;
		} else if (!this.hasIdentity()) {
			isEqual = false;
		} else if (that instanceof FlightLightValue) {
			FlightLightValue that_FlightLightValue = (FlightLightValue) that;
			if (!that_FlightLightValue.hasIdentity()) {
				isEqual = false;
			} else {
				boolean flightIdEquals=true;
				if (this.flightId == null) {
					flightIdEquals = flightIdEquals && that_FlightLightValue.flightId == null;
				} else {
					flightIdEquals = flightIdEquals && this.flightId.equals(that_FlightLightValue.flightId);
				}
				isEqual = flightIdEquals;
				isEqual = isEqual && isIdentical(that_FlightLightValue);
			}
		}
		return isEqual;
	}
	
	/**
	 * Compares name and both timestamps but not the id, with two nulls counting as equal; anything
	 * that is not a FlightLightValue gives false.
	 */
	public boolean isIdentical(Object that) {
		boolean isEqual = false;
		if (that instanceof FlightLightValue) {
			FlightLightValue that_FlightLightValue = (FlightLightValue) that;
			boolean nameEquals=true;
			if (this.name == null) {
				nameEquals = nameEquals && that_FlightLightValue.name == null;
			} else {
				nameEquals = nameEquals && this.name.equals(that_FlightLightValue.name);
			}
			isEqual = nameEquals;
			boolean departureUtcEquals=true;
			if (this.departureUtc == null) {
				departureUtcEquals = departureUtcEquals && that_FlightLightValue.departureUtc == null;
			} else {
				departureUtcEquals = departureUtcEquals && this.departureUtc.equals(that_FlightLightValue.departureUtc);
			}
			isEqual = isEqual && departureUtcEquals;
			boolean arrivalUtcEquals=true;
			if (this.arrivalUtc == null) {
				arrivalUtcEquals = arrivalUtcEquals && that_FlightLightValue.arrivalUtc == null;
			} else {
				arrivalUtcEquals = arrivalUtcEquals && this.arrivalUtc.equals(that_FlightLightValue.arrivalUtc);
			}
			isEqual = isEqual && arrivalUtcEquals;
		}
		return isEqual;
	}
	
	/**
	 * Mixes the four fields with multiplier 37 from a start of 17; with every field null the
	 * result is 17 times 37 to the fourth, 31860737.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.flightId != null ? this.flightId.hashCode() : 0);
		result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 37 * result + (this.departureUtc != null ? this.departureUtc.hashCode() : 0);
		result = 37 * result + (this.arrivalUtc != null ? this.arrivalUtc.hashCode() : 0);
		return result;
	}
	
}
