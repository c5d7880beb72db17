package airline.interfaces;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Flight value with reservations. It declares its own copies of every field, so the
 * FlightLightValue fields are never set through this class, and overrides of every accessor keep
 * reads on these copies.
 */
public class FlightValue extends FlightLightValue implements Serializable {
	public FlightValue () {
	}
	
	public FlightValue (Integer key,String name,Timestamp departureUtc,Timestamp arrivalUtc) {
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
	 * Shares the reservation collection with otherValue rather than copying it, so later changes
	 * to either list show in both.
	 */
	public FlightValue (FlightValue otherValue) {
		this.flightId = otherValue.flightId;
		flightIdHasBeenSet = true;
		this.name = otherValue.name;
		nameHasBeenSet = true;
		this.departureUtc = otherValue.departureUtc;
		departureUtcHasBeenSet = true;
		this.arrivalUtc = otherValue.arrivalUtc;
		arrivalUtcHasBeenSet = true;
		this.Reservations = otherValue.Reservations;
		pk = getFlightId();
	}
	
	private Integer pk;
	
	public Integer getPrimaryKey() {
		return pk;
	}
	
	public void setPrimaryKey(Integer pk) {
		this.pk = pk;
		this.setFlightId(pk);
	}
	
	private Integer flightId;
	private boolean flightIdHasBeenSet=false;
	
	public Integer getFlightId() {
		return flightId;
	}
	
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
	
	/**
	 * Current reservations. The four lists below track changes since the last cleanReservation.
	 */
	private Collection Reservations=new ArrayList();
	// This is for tracking information about what has been modified in the collection
	protected Collection addedReservations=new ArrayList();
	protected Collection onceAddedReservations=new ArrayList();
	protected Collection removedReservations=new ArrayList();
	protected Collection updatedReservations=new ArrayList();
	
	public Collection getAddedReservations() {
		return addedReservations;
	}
	
	public Collection getOnceAddedReservations() {
		return onceAddedReservations;
	}
	
	public Collection getRemovedReservations() {
		return removedReservations;
	}
	
	public Collection getUpdatedReservations() {
		return updatedReservations;
	}
	
	/**
	 * The setters copy entries into the existing list, so references obtained earlier from the
	 * getters see the new contents.
	 */
	public void setAddedReservations(Collection addOnes) {
		addedReservations.clear();
		addedReservations.addAll(addOnes);
	}
	
	public void setOnceAddedReservations(Collection addOnes) {
		onceAddedReservations.clear();
		onceAddedReservations.addAll(addOnes);
	}
	
	public void setRemovedReservations(Collection removeOnes) {
		removedReservations.clear();
		removedReservations.addAll(removeOnes);
	}
	
	public void setUpdatedReservations(Collection updateOnes) {
		updatedReservations.clear();
		updatedReservations.addAll(updateOnes);
	}
	
	/**
	 * Returns a new array each time; editing it does not change the stored list.
	 */
	public ReservationLightValue[] getReservations() {
		return (ReservationLightValue[]) Reservations.toArray(new ReservationLightValue[Reservations.size()]);
	}
	
	/**
	 * Replaces the list without recording anything in the tracking lists.
	 */
	public void setReservations(ReservationLightValue[] valueObjects) {
		Reservations.clear();
		for (int n = 0; n < valueObjects.length; n++) {
			Reservations.add(valueObjects[n]);
		}
	}
	
	public void clearReservations() {
		Reservations.clear();
	}
	
	/**
	 * Re-adding after a removal counts as an add only if the item was first added in this session;
	 * otherwise it counts as an update to a stored reservation.
	 */
	public void addReservation(ReservationLightValue valueObject) {
		Reservations.add(valueObject);
		// check to see if it is in the removed list
		if (removedReservations.contains(valueObject)) {
			// if so remove it
			removedReservations.remove(valueObject);
			// if it is in the onceAdded list
			if (onceAddedReservations.contains(valueObject)) {
				// if it is not already in the added list
				if (! addedReservations.contains(valueObject)) {
					// add it to added list
					addedReservations.add(valueObject);
				}
			} else {
				// if it was not previously added
				// (and removed, but now is being re-added)
				// then show it as an update
				// if it is not in the updated list already
				if (! updatedReservations.contains(valueObject)) {
					// add it to updated list
					updatedReservations.add(valueObject);
				}
			}
		} else {
			// it was not in removed list
			// so put it in onceAdded list if it is not already there
			if (! onceAddedReservations.contains(valueObject)) {
				onceAddedReservations.add(valueObject);
			}
			// put it in added list if it is not already there
			if (! addedReservations.contains(valueObject)) {
				addedReservations.add(valueObject);
			}
		}
	}
	
	/**
	 * Removing an item added in this session just cancels the add; any other item goes on the
	 * removed list. Either way, a pending update is dropped.
	 */
	public void removeReservation(ReservationLightValue valueObject) {
		Reservations.remove(valueObject);
		// check to see if it is in the added list
		if (addedReservations.contains(valueObject)) {
			// if so remove it
			addedReservations.remove(valueObject);
		} else {
			// if it is not in removed list
			if (! removedReservations.contains(valueObject)) {
				// add to removed list
				removedReservations.add(valueObject);
			}
		}
		// check to see if it was in the updated list
		if (updatedReservations.contains(valueObject)) {
			// if so remove it, updates and removes are exclusive
			updatedReservations.remove(valueObject);
		}
	}
	
	/**
	 * Items pending as added are not also marked updated, and an update cancels a pending removal.
	 */
	public void updateReservation(ReservationLightValue valueObject) {
		// if not in updated list and not in added list
		if (!updatedReservations.contains(valueObject)&&!addedReservations.contains(valueObject)) {
			// add to updated list
			updatedReservations.add(valueObject);
		}
		// check to see if it was in the removed list
		if (removedReservations.contains(valueObject)) {
			// if so remove it, removes and updates are exclusive
			removedReservations.remove(valueObject);
		}
	}
	
	/**
	 * Assigns new lists instead of clearing, so lists already returned by the getters keep their
	 * old contents.
	 */
	public void cleanReservation() {
		// clear added,removed,updated lists
		addedReservations=new ArrayList();
		onceAddedReservations=new ArrayList();
		removedReservations=new ArrayList();
		updatedReservations=new ArrayList();
	}
	
	/**
	 * Shares the other value's list rather than copying it.
	 */
	public void copyReservationsFrom(FlightValue otherValue) {
		Reservations=otherValue.Reservations;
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
	 * Unlike the parent class, it also compares reservations through isIdentical, and only accepts
	 * FlightValue.
	 */
	public boolean equals(Object that) {
		boolean isEqual = false;
		if (this == that) {
			isEqual = true;
		} else if (!this.hasIdentity()) {
			isEqual = false;
		} else if (that instanceof FlightValue) {
			FlightValue that_FlightValue = (FlightValue) that;
			if (!that_FlightValue.hasIdentity()) {
				isEqual = false;
			} else {
				boolean flightIdEquals=true;
				if (this.flightId == null) {
					flightIdEquals = flightIdEquals && that_FlightValue.flightId == null;
				} else {
					flightIdEquals = flightIdEquals && this.flightId.equals(that_FlightValue.flightId);
				}
				isEqual = flightIdEquals;
				isEqual = isEqual && isIdentical(that_FlightValue);
			}
		}
		return isEqual;
	}
	
	public boolean isIdentical(Object that) {
		boolean isEqual = false;
		if (that instanceof FlightValue) {
			FlightValue that_FlightValue = (FlightValue) that;
			boolean nameEquals=true;
			if (this.name == null) {
				nameEquals = nameEquals && that_FlightValue.name == null;
			} else {
				nameEquals = nameEquals && this.name.equals(that_FlightValue.name);
			}
			isEqual = nameEquals;
			boolean departureUtcEquals=true;
			if (this.departureUtc == null) {
				departureUtcEquals = departureUtcEquals && that_FlightValue.departureUtc == null;
			} else {
				departureUtcEquals = departureUtcEquals && this.departureUtc.equals(that_FlightValue.departureUtc);
			}
			isEqual = isEqual && departureUtcEquals;
			boolean arrivalUtcEquals=true;
			if (this.arrivalUtc == null) {
				arrivalUtcEquals = arrivalUtcEquals && that_FlightValue.arrivalUtc == null;
			} else {
				arrivalUtcEquals = arrivalUtcEquals && this.arrivalUtc.equals(that_FlightValue.arrivalUtc);
			}
			isEqual = isEqual && arrivalUtcEquals;
			boolean ReservationsEquals=true;
			// getReservations never returns null, so the Arrays.equals branch always runs; order
			// matters in that comparison.
			if (this.getReservations() == null) {
				ReservationsEquals = ReservationsEquals && that_FlightValue.getReservations() == null;
			} else {
				ReservationsEquals = ReservationsEquals && Arrays.equals(this.getReservations(),that_FlightValue.getReservations());
			}
			isEqual = isEqual && ReservationsEquals;
		}
		return isEqual;
	}
	
	public int hashCode() {
		int result = 17;
		result = 37 * result + (this.flightId != null ? this.flightId.hashCode() : 0);
		result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 37 * result + (this.departureUtc != null ? this.departureUtc.hashCode() : 0);
		result = 37 * result + (this.arrivalUtc != null ? this.arrivalUtc.hashCode() : 0);
		// content-based, to agree with Arrays.equals in isIdentical
		result = 37 * result + Arrays.hashCode(this.getReservations());
		return result;
	}
	
}
