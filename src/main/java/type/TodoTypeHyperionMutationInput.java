/*
 * Holds the optional fields of one mutation input object and turns them into named GraphQL input
 * fields for Apollo to send. A caller gets a Builder from builder(), sets any subset of the twenty
 * fields either by plain value or by a ready-made Input wrapper, and calls build(), which hands
 * the wrappers to the package-private constructor. Each field stays an Input so the marshaller can
 * tell a field that was never set, and is left out of the request, from one that was set.
 * Instances do not change after construction, which lets hashCode compute once and cache its
 * result, while equals compares all twenty wrappers pairwise.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class TodoTypeHyperionMutationInput implements InputType {
  /**
   * Every field holds an Input wrapper and never a bare null. The Builder starts each one as
   * Input.absent(), and its setters only store non-null wrappers, so marshal, hashCode and equals
   * dereference these fields without checks.
   */
  private final Input<String> estimatedTime;

  private final Input<String> cost;

  private final Input<Integer> tax;

  private final Input<Integer> id;

  private final Input<String> created;

  private final Input<String> description;

  private final Input<String> descriptionOffer;

  private final Input<Integer> type;

  private final Input<Integer> offertId;

  private final Input<Integer> offerId;

  private final Input<Integer> projectId;

  private final Input<Integer> parentId;

  private final Input<Integer> todoType;

  private final Input<Integer> done;

  private final Input<Integer> orderNr;

  private final Input<String> startDate;

  private final Input<String> quantity;

  private final Input<String> unitPrice;

  private final Input<Integer> rot;

  /**
   * Written to the request as a Boolean field like the others; nothing in this class reads it to
   * decide anything.
   */
  private final Input<Boolean> validateOnHyperionMutation;

  /**
   * Cached result of hashCode. It is transient so default serialization skips it, and volatile so
   * a value stored by one thread is visible to others.
   */
  private transient volatile int hashCode;

  /**
   * Becomes true only after hashCode has been stored. Two threads racing on the first call may
   * both compute the hash, which does no harm because the fields never change and both get the
   * same result.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so code outside this package can only create instances through the Builder.
   * It stores the wrappers as given without null checks and relies on the Builder never passing
   * null.
   */
  TodoTypeHyperionMutationInput(Input<String> estimatedTime, Input<String> cost, Input<Integer> tax,
      Input<Integer> id, Input<String> created, Input<String> description,
      Input<String> descriptionOffer, Input<Integer> type, Input<Integer> offertId,
      Input<Integer> offerId, Input<Integer> projectId, Input<Integer> parentId,
      Input<Integer> todoType, Input<Integer> done, Input<Integer> orderNr,
      Input<String> startDate, Input<String> quantity, Input<String> unitPrice,
      Input<Integer> rot, Input<Boolean> validateOnHyperionMutation) {
    this.estimatedTime = estimatedTime;
    this.cost = cost;
    this.tax = tax;
    this.id = id;
    this.created = created;
    this.description = description;
    this.descriptionOffer = descriptionOffer;
    this.type = type;
    this.offertId = offertId;
    this.offerId = offerId;
    this.projectId = projectId;
    this.parentId = parentId;
    this.todoType = todoType;
    this.done = done;
    this.orderNr = orderNr;
    this.startDate = startDate;
    this.quantity = quantity;
    this.unitPrice = unitPrice;
    this.rot = rot;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null. These accessors cannot tell the two cases apart; check the Input's defined flag, as
   * marshal does, when that difference matters.
   */
  public String estimatedTime() {
    return this.estimatedTime.value;
  }

  public String cost() {
    return this.cost.value;
  }

  public Integer tax() {
    return this.tax.value;
  }

  public Integer id() {
    return this.id.value;
  }

  public String created() {
    return this.created.value;
  }

  public String description() {
    return this.description.value;
  }

  public String descriptionOffer() {
    return this.descriptionOffer.value;
  }

  public Integer type() {
    return this.type.value;
  }

  public Integer offertId() {
    return this.offertId.value;
  }

  public Integer offerId() {
    return this.offerId.value;
  }

  public Integer projectId() {
    return this.projectId.value;
  }

  public Integer parentId() {
    return this.parentId.value;
  }

  public Integer todoType() {
    return this.todoType.value;
  }

  public Integer done() {
    return this.done.value;
  }

  public Integer orderNr() {
    return this.orderNr.value;
  }

  public String startDate() {
    return this.startDate.value;
  }

  public String quantity() {
    return this.quantity.value;
  }

  public String unitPrice() {
    return this.unitPrice.value;
  }

  public Integer rot() {
    return this.rot.value;
  }

  /**
   * Returns the raw Boolean, so callers unboxing it must handle null for an unset or null field.
   */
  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a new marshaller bound to this instance. Because it reads only final
    // fields, it writes the same output for the same object every time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined fields are written, in declaration order. An absent field is left out of
        // the input object entirely, while a field set through a plain setter is defined and is
        // written even if its value is null.
        if (TodoTypeHyperionMutationInput.this.estimatedTime.defined) {
          // The string key is the GraphQL field name sent on the wire. It must match the server
          // schema, independently of the Java field name.
          writer.writeString("estimatedTime", TodoTypeHyperionMutationInput.this.estimatedTime.value);
        }
        if (TodoTypeHyperionMutationInput.this.cost.defined) {
          writer.writeString("cost", TodoTypeHyperionMutationInput.this.cost.value);
        }
        if (TodoTypeHyperionMutationInput.this.tax.defined) {
          // The value is a boxed Integer and may be null when the field was explicitly set to
          // null.
          writer.writeInt("tax", TodoTypeHyperionMutationInput.this.tax.value);
        }
        if (TodoTypeHyperionMutationInput.this.id.defined) {
          writer.writeInt("id", TodoTypeHyperionMutationInput.this.id.value);
        }
        if (TodoTypeHyperionMutationInput.this.created.defined) {
          writer.writeString("created", TodoTypeHyperionMutationInput.this.created.value);
        }
        if (TodoTypeHyperionMutationInput.this.description.defined) {
          writer.writeString("description", TodoTypeHyperionMutationInput.this.description.value);
        }
        if (TodoTypeHyperionMutationInput.this.descriptionOffer.defined) {
          writer.writeString("descriptionOffer", TodoTypeHyperionMutationInput.this.descriptionOffer.value);
        }
        if (TodoTypeHyperionMutationInput.this.type.defined) {
          writer.writeInt("type", TodoTypeHyperionMutationInput.this.type.value);
        }
        if (TodoTypeHyperionMutationInput.this.offertId.defined) {
          writer.writeInt("offertId", TodoTypeHyperionMutationInput.this.offertId.value);
        }
        if (TodoTypeHyperionMutationInput.this.offerId.defined) {
          writer.writeInt("offerId", TodoTypeHyperionMutationInput.this.offerId.value);
        }
        if (TodoTypeHyperionMutationInput.this.projectId.defined) {
          writer.writeInt("projectId", TodoTypeHyperionMutationInput.this.projectId.value);
        }
        if (TodoTypeHyperionMutationInput.this.parentId.defined) {
          writer.writeInt("parentId", TodoTypeHyperionMutationInput.this.parentId.value);
        }
        if (TodoTypeHyperionMutationInput.this.todoType.defined) {
          writer.writeInt("todoType", TodoTypeHyperionMutationInput.this.todoType.value);
        }
        if (TodoTypeHyperionMutationInput.this.done.defined) {
          writer.writeInt("done", TodoTypeHyperionMutationInput.this.done.value);
        }
        if (TodoTypeHyperionMutationInput.this.orderNr.defined) {
          writer.writeInt("orderNr", TodoTypeHyperionMutationInput.this.orderNr.value);
        }
        if (TodoTypeHyperionMutationInput.this.startDate.defined) {
          writer.writeString("startDate", TodoTypeHyperionMutationInput.this.startDate.value);
        }
        if (TodoTypeHyperionMutationInput.this.quantity.defined) {
          writer.writeString("quantity", TodoTypeHyperionMutationInput.this.quantity.value);
        }
        if (TodoTypeHyperionMutationInput.this.unitPrice.defined) {
          writer.writeString("unitPrice", TodoTypeHyperionMutationInput.this.unitPrice.value);
        }
        if (TodoTypeHyperionMutationInput.this.rot.defined) {
          writer.writeInt("rot", TodoTypeHyperionMutationInput.this.rot.value);
        }
        if (TodoTypeHyperionMutationInput.this.validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", TodoTypeHyperionMutationInput.this.validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed only on the first call; later calls return the cached value without touching the
    // fields.
    if (!hashCodeMemoized) {
      int h = 1;
      // Multiplying by 1000003 before each XOR makes the result depend on field order. Starting
      // from h = 1, the first round gives h = 1000003 ^ estimatedTime.hashCode(), and each later
      // round multiplies the running value again, with int overflow wrapping silently across all
      // twenty rounds.
      h *= 1000003;
      h ^= estimatedTime.hashCode();
      h *= 1000003;
      h ^= cost.hashCode();
      h *= 1000003;
      h ^= tax.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= created.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= descriptionOffer.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= offertId.hashCode();
      h *= 1000003;
      h ^= offerId.hashCode();
      h *= 1000003;
      h ^= projectId.hashCode();
      h *= 1000003;
      h ^= parentId.hashCode();
      h *= 1000003;
      h ^= todoType.hashCode();
      h *= 1000003;
      h ^= done.hashCode();
      h *= 1000003;
      h ^= orderNr.hashCode();
      h *= 1000003;
      h ^= startDate.hashCode();
      h *= 1000003;
      h ^= quantity.hashCode();
      h *= 1000003;
      h ^= unitPrice.hashCode();
      h *= 1000003;
      h ^= rot.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      // The hash is stored before the flag is raised. In the other order, another thread could see
      // the flag as true and return the default zero.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference is equal to itself, so the twenty comparisons are skipped.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false. Because the class is final, no
    // subclass can make this check asymmetric.
    if (o instanceof TodoTypeHyperionMutationInput) {
      TodoTypeHyperionMutationInput that = (TodoTypeHyperionMutationInput) o;
      // Compares the Input wrappers rather than the accessor values, and && stops at the first
      // field that differs. This must cover the same fields as hashCode so that equal objects hash
      // alike.
      return this.estimatedTime.equals(that.estimatedTime)
       && this.cost.equals(that.cost)
       && this.tax.equals(that.tax)
       && this.id.equals(that.id)
       && this.created.equals(that.created)
       && this.description.equals(that.description)
       && this.descriptionOffer.equals(that.descriptionOffer)
       && this.type.equals(that.type)
       && this.offertId.equals(that.offertId)
       && this.offerId.equals(that.offerId)
       && this.projectId.equals(that.projectId)
       && this.parentId.equals(that.parentId)
       && this.todoType.equals(that.todoType)
       && this.done.equals(that.done)
       && this.orderNr.equals(that.orderNr)
       && this.startDate.equals(that.startDate)
       && this.quantity.equals(that.quantity)
       && this.unitPrice.equals(that.unitPrice)
       && this.rot.equals(that.rot)
       && this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation);
    }
    return false;
  }

  /**
   * Each call returns a fresh Builder with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable accumulator with unsynchronized fields. A later setter call for the same field
   * replaces the earlier value. build() may be called more than once, and each call creates a new
   * object from the Builder's current state.
   */
  public static final class Builder {
    /**
     * Absent by default, so any field the caller never sets is omitted when the object is
     * marshalled.
     */
    private Input<String> estimatedTime = Input.absent();

    private Input<String> cost = Input.absent();

    private Input<Integer> tax = Input.absent();

    private Input<Integer> id = Input.absent();

    private Input<String> created = Input.absent();

    private Input<String> description = Input.absent();

    private Input<String> descriptionOffer = Input.absent();

    private Input<Integer> type = Input.absent();

    private Input<Integer> offertId = Input.absent();

    private Input<Integer> offerId = Input.absent();

    private Input<Integer> projectId = Input.absent();

    private Input<Integer> parentId = Input.absent();

    private Input<Integer> todoType = Input.absent();

    private Input<Integer> done = Input.absent();

    private Input<Integer> orderNr = Input.absent();

    private Input<String> startDate = Input.absent();

    private Input<String> quantity = Input.absent();

    private Input<String> unitPrice = Input.absent();

    private Input<Integer> rot = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    /**
     * Plain-value setters accept null and return this so calls can be chained.
     */
    public Builder estimatedTime(String estimatedTime) {
      // Input.fromNullable marks the field defined even when the argument is null, so passing null
      // here sends an explicit null instead of omitting the field. To omit a field again after
      // setting it, pass Input.absent() to the matching Input-taking setter.
      this.estimatedTime = Input.fromNullable(estimatedTime);
      return this;
    }

    public Builder cost(String cost) {
      this.cost = Input.fromNullable(cost);
      return this;
    }

    public Builder tax(Integer tax) {
      this.tax = Input.fromNullable(tax);
      return this;
    }

    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder created(String created) {
      this.created = Input.fromNullable(created);
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder descriptionOffer(String descriptionOffer) {
      this.descriptionOffer = Input.fromNullable(descriptionOffer);
      return this;
    }

    public Builder type(Integer type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder offertId(Integer offertId) {
      this.offertId = Input.fromNullable(offertId);
      return this;
    }

    public Builder offerId(Integer offerId) {
      this.offerId = Input.fromNullable(offerId);
      return this;
    }

    public Builder projectId(Integer projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder parentId(Integer parentId) {
      this.parentId = Input.fromNullable(parentId);
      return this;
    }

    public Builder todoType(Integer todoType) {
      this.todoType = Input.fromNullable(todoType);
      return this;
    }

    public Builder done(Integer done) {
      this.done = Input.fromNullable(done);
      return this;
    }

    public Builder orderNr(Integer orderNr) {
      this.orderNr = Input.fromNullable(orderNr);
      return this;
    }

    public Builder startDate(String startDate) {
      this.startDate = Input.fromNullable(startDate);
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public Builder unitPrice(String unitPrice) {
      this.unitPrice = Input.fromNullable(unitPrice);
      return this;
    }

    public Builder rot(Integer rot) {
      this.rot = Input.fromNullable(rot);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * Input-taking setters let the caller choose directly between absent and defined, including a
     * defined null.
     */
    public Builder estimatedTimeInput(Input<String> estimatedTime) {
      // Utils.checkNotNull throws a NullPointerException with the given message when the wrapper
      // itself is null. This keeps the no-null-field rule that the enclosing class relies on; a
      // wrapper holding a null value is still accepted.
      this.estimatedTime = Utils.checkNotNull(estimatedTime, "estimatedTime == null");
      return this;
    }

    public Builder costInput(Input<String> cost) {
      this.cost = Utils.checkNotNull(cost, "cost == null");
      return this;
    }

    public Builder taxInput(Input<Integer> tax) {
      this.tax = Utils.checkNotNull(tax, "tax == null");
      return this;
    }

    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder createdInput(Input<String> created) {
      this.created = Utils.checkNotNull(created, "created == null");
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder descriptionOfferInput(Input<String> descriptionOffer) {
      this.descriptionOffer = Utils.checkNotNull(descriptionOffer, "descriptionOffer == null");
      return this;
    }

    public Builder typeInput(Input<Integer> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder offertIdInput(Input<Integer> offertId) {
      this.offertId = Utils.checkNotNull(offertId, "offertId == null");
      return this;
    }

    public Builder offerIdInput(Input<Integer> offerId) {
      this.offerId = Utils.checkNotNull(offerId, "offerId == null");
      return this;
    }

    public Builder projectIdInput(Input<Integer> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder parentIdInput(Input<Integer> parentId) {
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      return this;
    }

    public Builder todoTypeInput(Input<Integer> todoType) {
      this.todoType = Utils.checkNotNull(todoType, "todoType == null");
      return this;
    }

    public Builder doneInput(Input<Integer> done) {
      this.done = Utils.checkNotNull(done, "done == null");
      return this;
    }

    public Builder orderNrInput(Input<Integer> orderNr) {
      this.orderNr = Utils.checkNotNull(orderNr, "orderNr == null");
      return this;
    }

    public Builder startDateInput(Input<String> startDate) {
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      return this;
    }

    public Builder quantityInput(Input<String> quantity) {
      this.quantity = Utils.checkNotNull(quantity, "quantity == null");
      return this;
    }

    public Builder unitPriceInput(Input<String> unitPrice) {
      this.unitPrice = Utils.checkNotNull(unitPrice, "unitPrice == null");
      return this;
    }

    public Builder rotInput(Input<Integer> rot) {
      this.rot = Utils.checkNotNull(rot, "rot == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(
        Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * Creates a new instance from the wrappers the Builder holds at the moment of the call.
     */
    public TodoTypeHyperionMutationInput build() {
      // The argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share a type, such as the run of Input<Integer> ids, so a swap would still
      // compile and silently send values under the wrong keys.
      return new TodoTypeHyperionMutationInput(estimatedTime, cost, tax, id, created, description, descriptionOffer, type, offertId, offerId, projectId, parentId, todoType, done, orderNr, startDate, quantity, unitPrice, rot, validateOnHyperionMutation);
    }
  }
}
